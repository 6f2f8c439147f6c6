package core;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Scheduler;
import app.core.TouchSettings;

import kotlinx.coroutines.CoroutineScope;

/**
 * Remembers the last touch down on the home list's frame (time and place) so ScrollbarView can
 * tell a double tap, and holds what the double tap needs: the touch settings ({@link #listener}),
 * the screen state to learn which screen is on top ({@link #scroller}), the scope the action runs
 * in ({@link #owner}) and the list it scrolls ({@link #callback}).
 */
public class TouchTracker {
    public long downTime;
    public float startX;
    public float startY;
    public final float touchSlop;
    public final TouchSettings listener;
    public final Scheduler scroller;
    public final CoroutineScope owner;
    public final RecyclerView callback;

    public TouchTracker(Context context, TouchSettings listener, Scheduler scroller, CoroutineScope owner, RecyclerView callback) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.listener = listener;
        this.scroller = scroller;
        this.owner = owner;
        this.callback = callback;
    }
}
