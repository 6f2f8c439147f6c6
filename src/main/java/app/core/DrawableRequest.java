/*
 * Request that wraps a fixed drawable. It accepts any other DrawableRequest, treats every content
 * as matching, returns the stored drawable whatever continuation is passed, runs the given task on
 * refresh, and never reuses a view.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableRequest extends DrawableRequestBase {
    public final Drawable drawable;
    public final SwitchTask task;

    public DrawableRequest(Drawable drawable, SwitchTask task) {
        super(0);
        this.drawable = drawable;
        this.task = task;
    }

    @Override
    public final boolean accepts(Object o) {
        return o instanceof DrawableRequest;
    }

    @Override
    public final boolean matchesContent(Object o) {
        return true;
    }

    @Override
    public final Object getDrawable(Continuation2 continuation2) {
        return this.drawable;
    }

    @Override
    public final void refresh() {
        this.task.invoke();
    }

    @Override
    public final boolean canUse(View view) {
        return false;
    }
}
