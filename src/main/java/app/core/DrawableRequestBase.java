package app.core;

import android.view.View;

/**
 * A request for a drawable to show: the list's diffing asks whether another request is the same
 * one and shows the same content; the drawable comes from a suspend call, refresh loads it again,
 * and canUse tells whether an existing view can show it as it is.
 */
public abstract class DrawableRequestBase {
    public final int kind;

    protected DrawableRequestBase(int kind) {
        this.kind = kind;
    }

    public abstract boolean accepts(Object other);

    public abstract boolean matchesContent(Object other);

    /** The drawable (a suspend call). */
    public abstract Object getDrawable(Continuation2 continuation);

    public abstract void refresh();

    public abstract boolean canUse(View view);
}
