package app.core;

import android.view.View;

/**
 * A dialog button's action; the button closes the dialog. kind 3 (the gesture navigation dialog's
 * Learn more) first opens the help article on navigation issues, as the help dialog's link does.
 * mask and payload are as the call site gives them (4, null).
 */
public final class DismissAction implements View.OnClickListener {
    public final int kind;
    public final int mask;
    public final Object payload;

    public DismissAction(int kind, int mask, Object payload) {
        this.kind = kind;
        this.mask = mask;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            HelpLauncher.open(view.getContext(), "https://help.example/article/163-commonly-reported-bugs#navigation-issues");
        }
    }
}
