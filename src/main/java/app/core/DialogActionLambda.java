package app.core;

import dralalio.launcher.R;

/**
 * Fills a sheet whose answer its caller waits for. Kind 1 is the wellbeing initiative's join
 * prompt ({@link ShortcutRepo#promptToJoin}): its data principles and goals, then "Count me in"
 * (POSITIVE) or "No thanks" (NEGATIVE); the sheet is tagged with where the prompt was asked from.
 * Kind 20 offers a pro feature ({@link AppOrderAction}); argument is the upgrade controller.
 */
public final class DialogActionLambda implements Callback2 {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public DialogActionLambda(Object argument, int kind, Object owner) {
        this.argument = argument;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        ChoiceSheet sheet = (ChoiceSheet) value;
        if (kind == 20) {
            // A pro feature's offer (AppOrderAction's folder row while locked): "Learn more" runs owner.
            sheet.setTitle(sheet.context.getText(R.string.pro_feature_discovered));
            sheet.iconRes = R.drawable.ic_ip_act_niagara_pro;
            DialogBuilderUtils.addPrompt(sheet, sheet.context.getText(R.string.button_learn_more), owner, 6);
            return UnitValue.INSTANCE;
        }
        sheet.tag = (String) argument;
        fillJoinPrompt(sheet, null);
        return UnitValue.INSTANCE;
    }

    /** The join prompt's rows and buttons; joining runs countMeIn (a row or button action) first. */
    static void fillJoinPrompt(ChoiceSheet sheet, Object countMeIn) {
        sheet.setTitle(sheet.context.getText(R.string.digital_wellbeing_initiative));
        sheet.iconRes = R.drawable.ic_ip_act_sapling;
        sheet.hasIcons = true;
        ShortcutRepo.syncMigrationTip(sheet);
        ShortcutRepo.addGoals(sheet);
        DialogBuilderUtils.addPrompt(sheet, sheet.context.getText(R.string.button_count_me_in), countMeIn, 6);
        sheet.setNegativeButton(sheet.context.getText(R.string.button_no_thanks), null);
    }
}
