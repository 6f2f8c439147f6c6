package app.core;

import dralalio.launcher.R;

/**
 * Fills a sheet that is shown and waited for (ActionHost.execute). Kind 4 is the wellbeing
 * initiative's migration tip: what changed with its second version, its data principles and its
 * goals ({@link ShortcutRepo#syncMigrationTip}, {@link ShortcutRepo#addGoals}), closed with OK.
 */
public final class SheetBuilderAction implements Callback2 {
    public final int kind;

    public SheetBuilderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ChoiceSheet sheet = (ChoiceSheet) value;
        sheet.setTitle(sheet.context.getText(R.string.digital_wellbeing_initiative));
        sheet.iconRes = R.drawable.ic_ip_act_sapling;
        sheet.hasIcons = true;
        ShortcutRepo.syncMigrationTip(sheet);
        ShortcutRepo.addGoals(sheet);
        DialogBuilderUtils.addPositiveButton(sheet, sheet.context.getText(R.string.button_okay), null, 6);
        return UnitValue.INSTANCE;
    }
}
