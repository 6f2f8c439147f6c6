package app.core;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * The upgrade controller's sheets (kind), drawn on the sheet its action host shows: 0 is the
 * paywall, the Pro benefits with the Pro product's row ({@link ProUpgradeController#showProBenefits});
 * 1 the reminder before a pinned shortcut is placed, which Add closes with POSITIVE.
 */
public final class ProBlock implements Callback2 {
    public final ProUpgradeController controller;
    public final int kind;

    public ProBlock(ProUpgradeController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ChoiceSheet sheet = (ChoiceSheet) value;
        if (kind == 0) {
            controller.showProBenefits(sheet);
        } else {
            sheet.setTitle(sheet.context.getText(R.string.pop_up_pin_shortcut_title));
            sheet.setMessage(sheet.context.getText(R.string.pop_up_pin_shortcut_message));
            sheet.addButton(sheet.context.getText(R.string.pop_up_pin_shortcut_add), null, EventItem.POSITIVE);
            sheet.setDismissButton(sheet.context.getText(R.string.button_cancel), null);
        }
        return Unit.INSTANCE;
    }
}
