package app.core;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import core.TouchTracker;

import kotlinx.coroutines.CoroutineScope;

/** The scrollbar's {@link TouchTracker}, made from the parts in {@link ScrollbarCallbacks}. */
public final class ScrollbarTouchHelper extends TouchTracker {

    public ScrollbarTouchHelper(Context context, TouchSettings listener, Scheduler scroller, CoroutineScope owner, RecyclerView callback) {
        super(context, listener, scroller, owner, callback);
    }
}
