package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when the keyboard's editor action is one of the given ones (EditorInfo.IME_ACTION_*)
 * and consumes it; other actions are left to the text field.
 */
public final class EditorActionFilter implements TextView.OnEditorActionListener {

    public final int[] actions;
    public final Function0<?> action;

    public EditorActionFilter(int[] actions, Function0<?> action) {
        this.actions = actions;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        for (int each : actions) {
            if (each == actionId) {
                // A hardware Enter comes as a press and a release: the action runs once, on the press.
                if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                    action.invoke();
                }
                return true;
            }
        }
        return false;
    }
}
