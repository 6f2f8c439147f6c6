/*
 * Holds a gesture's collaborators, a movement threshold and the start position and time of a
 * touch; those three start fields stay zero until other code sets them.
 */
package app.core;

import android.content.Context;
import android.view.ViewConfiguration;

import app.core.KQrfZhx5Y43;

public final class GestureTracker {
    public static final GestureTrackerCompanion Companion = new GestureTrackerCompanion();
    public final float touchSlop;
    public final GestureStore listener;
    public final IconPackRegistry scroller;
    public final KQrfZhx5Y43 owner;
    public final PrefsStore callback;
    public float startX;
    public float startY;
    public long downTime;

    public GestureTracker(Context ctx, GestureStore listener, IconPackRegistry scroller, KQrfZhx5Y43 owner, PrefsStore callback) {
        this.listener = listener;
        this.scroller = scroller;
        this.owner = owner;
        this.callback = callback;
        // A third of the platform's scaled double-tap slop: for example, a slop of 100 px gives
        // 0.33 × 100 = 33 px.
        this.touchSlop = 0.33f * ViewConfiguration.get(ctx).getScaledDoubleTapSlop();
    }
}
