/*
 * Waits for the next global layout pass of a view, then unregisters itself and resumes the stored
 * callback with the unit value.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Resumable callback;

    public OneShotLayoutListener(View view, Resumable resumable) {
        this.view = view;
        this.callback = resumable;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Unregistering before resuming keeps later layout passes from resuming the same callback
        // a second time.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.callback.resume(UnitValue.INSTANCE);
    }
}
