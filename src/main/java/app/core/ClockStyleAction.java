package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

/**
 * A sheet of the clock that carries the stored clock style (kind 5, the one ClockStyleLambda
 * posts): the clock style sheet, a choice for each style with the stored one checked; choosing one
 * stores it as CLOCK_STYLE, and the home screen's clock takes it.
 */
public final class ClockStyleAction implements UnaryCallback {
    public final int style;
    public final int kind;
    public final LauncherContext owner;

    public ClockStyleAction(int style, int kind, LauncherContext owner) {
        this.style = style;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object dialogObj) {
        ChoiceSheet sheet = (ChoiceSheet) dialogObj;
        Context context = sheet.context;
        sheet.setTitle(context.getText(R.string.clock_style_dialog_title));
        CharSequence[] names = context.getResources().getTextArray(R.array.clock_style_names);
        for (int i = 0; i < names.length; i++) {
            int chosen = i;
            View.OnClickListener choose = view -> owner.store.edit().putInt("dralalio.launcher.key.CLOCK_STYLE", chosen).apply();
            sheet.addChoice(i, names[i], null, null, choose, i == style);
        }
        return UnitValue.value;
    }
}
