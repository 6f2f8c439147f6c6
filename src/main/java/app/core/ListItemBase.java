package app.core;

import android.view.View;

/**
 * An item of the home list (a tile or a header). Its id stays the same from one list to the
 * next, so a diff matches items by it; flags are its display bits (bit 2 hides the label).
 */
public abstract class ListItemBase {
    public final int flags;
    public final long id;

    public ListItemBase(int flags, long id) {
        this.flags = flags;
        this.id = id;
    }

    /** An item with an id of its own, drawn from IdCounter. */
    public ListItemBase(int flags) {
        this(flags, IdCounter.counter.getAndIncrement());
    }

    public int getFlags() {
        return flags;
    }

    public long getId() {
        return id;
    }

    /** The section the item is listed under (its scrollbar label); null for an item outside sections. */
    public CacheProvider getKey() {
        return null;
    }

    /** Whether the item is in the section the scrollbar's finger is on (set while it drags). */
    public boolean inPressedSection;

    public void results(boolean inPressedSection) {
        this.inPressedSection = inPressedSection;
    }

    /** Which layout the item's holder has (ViewHolderFactory makes it). */
    public abstract int getViewType();

    /** Shows the item in the holder's views. */
    public abstract void bind(TileHolder holder);

    /** Whether other shows the same as this item, so its holder need not be bound again. */
    public boolean isContentSame(ListItemBase other) {
        return other.getClass() == getClass() && other.flags == flags;
    }

    /** A tap on the item's view: the item acts as when it gets the focus. */
    public void applyTo(ItemAdapter adapter, TileHolder holder, View root) {
        requestFocus(adapter.host, holder, root);
    }

    /** What a long press on the item's tile is about (the item whose details it opens); null for none. */
    public ClickEvent getClickEvent() {
        return null;
    }

    /** A long press on one of the item's views; true when the item took it. */
    public boolean onLongClick(DialogListener dialogListener, TileHolder holder, View view) {
        return false;
    }

    /** A tap on one of the item's own controls (a card's buttons): the item acts as on a tap. */
    public void onAction(ClickEvent event, TileHolder holder, View view) {
        view.requestFocus();
    }

    /** The item was swiped away at index; true when it took that as its dismissal. */
    public boolean connectListener(int index) {
        return false;
    }

    /** Gives the item's view the focus; an app tile also launches its app (AppTileItem). */
    public void requestFocus(ScreenHost host, TileHolder holder, View view) {
        view.requestFocus();
    }
}
