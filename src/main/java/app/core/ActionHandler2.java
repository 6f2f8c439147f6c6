package app.core;

import android.view.View;

/**
 * A tile of a tile sheet's row at its position: a tap runs it, a long press may show something
 * about it, and render keeps what it shows up to date.
 */
public abstract class ActionHandler2 {
    /** The tile's position among all rows of the sheet. */
    public final int position;

    protected ActionHandler2(int position) {
        this.position = position;
    }

    /** Whether the other item is this tile (the list's diffing). */
    public abstract boolean areItemsTheSame(Object item);

    /** Whether the tile takes the item. */
    public abstract boolean accepts(Object item);

    public abstract void onClick();

    /** True when the long press was consumed. */
    public abstract boolean onLongClick(View view);

    /** Keeps the tile's content up to date while the caller's coroutine runs (a suspend call). */
    public abstract Object render(TaskContinuation continuation);
}
