/*
 * Click listener whose actionType picks one of two behaviours against a shared owner. Type 0 posts
 * a new ClickAction to the owner's module. Any other type reads the toggle source's enabled state
 * and enqueues a runnable carrying it on the owner's service.
 */
package app.core;

import android.view.View;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int actionType;
    public final ClickOwner owner;

    public ClickActionListener2(ClickOwner clicker, int ordinal) {
        this.actionType = ordinal;
        this.owner = clicker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ClickOwner clicker = this.owner;
                // Calling getClass throws a NullPointerException if the owner is null, before the
                // module is touched.
                clicker.getClass();
                ((ModuleBase) clicker.module).post(new ClickAction(clicker, null));
                return;
            default:
                ClickOwner clicker2 = this.owner;
                // The enabled flag is read at click time, so each click carries the toggle's state
                // as it is at that moment.
                ClickRunnable clickRunnable = new ClickRunnable(((ToggleSource) clicker2.source).isEnabled(), clicker2, 5);
                ((RemoteResponseService) clicker2.service).enqueue(clickRunnable);
                return;
        }
    }
}
