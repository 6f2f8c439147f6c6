package app.core;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

/**
 * What a double tap on the home list needs, handed to ScrollbarController in one piece: the touch
 * settings, the screen state, the scope the action runs in and the list it scrolls.
 */
public final class ScrollbarCallbacks {
    public final TouchSettings listener;
    public final Scheduler scroller;
    public final CoroutineScope owner;
    public final RecyclerView callback;

    public ScrollbarCallbacks(TouchSettings listener, Scheduler scroller, CoroutineScope owner, RecyclerView callback) {
        this.listener = listener;
        this.scroller = scroller;
        this.owner = owner;
        this.callback = callback;
    }
}
