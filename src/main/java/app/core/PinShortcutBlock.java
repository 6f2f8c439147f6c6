package app.core;

import dralalio.launcher.R;

import kotlin.Unit;

/** The sheet that tells that a pinned shortcut was placed (kind 0, the only one), closed by Okay. */
public final class PinShortcutBlock implements Callback2 {
    public final ShortcutItemInfo item;
    public final int kind;

    public PinShortcutBlock(ShortcutItemInfo item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ChoiceSheet sheet = (ChoiceSheet) value;
        sheet.setTitle(sheet.context.getText(R.string.pop_up_pin_shortcut_added));
        sheet.setMessage(item.packageName);
        sheet.addButton(sheet.context.getText(R.string.button_okay), null, EventItem.POSITIVE);
        return Unit.INSTANCE;
    }
}
