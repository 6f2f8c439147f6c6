package app.core;

import android.view.View;

/**
 * List row with view type 4 that shows a label taken from its settings.
 */
public class ItemRow extends ListItemBase implements ItemContract {
    public final BaseIconLoader settings;
    public final int viewType;
    public final CacheProvider cacheProvider;

    public ItemRow(int i, BaseIconLoader baseIconLoader, long j, CacheProvider cacheProvider) {
        super(i, j);
        this.settings = baseIconLoader;
        this.cacheProvider = cacheProvider;
        this.viewType = 4;
    }

    // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
    public ItemRow(int i, BaseIconLoader baseIconLoader, long j, CacheProvider cacheProvider, int mask) {
        // Bit 2 is never tested, so the loader argument is always kept; an id is drawn from the
        // counter only when bit 4 is set.
        this((mask & 1) != 0 ? 0 : i, baseIconLoader,
                (mask & 4) != 0 ? IdCounter.nextId(baseIconLoader.itemKey) : j,
                (mask & 8) != 0 ? baseIconLoader.cacheProvider : cacheProvider);
    }

    @Override
    public void applyTo(ItemAdapter adapter, TileHolder holder, View root) {
        BaseIconLoader.bindViewDefault(this.settings, adapter, root, this, 8);
    }

    /** A long press on the row opens its item's details. */
    @Override
    public ClickEvent getClickEvent() {
        return this.settings;
    }

    /** Focused by a number key (ScreenNavigator.launchTile): the row acts as when tapped. */
    @Override
    public void requestFocus(ScreenHost host, TileHolder holder, View view) {
        super.requestFocus(host, holder, view);
        BaseIconLoader.bindViewDefault(this.settings, null, view, this, 8);
    }

    @Override
    public void bind(TileHolder holder) {
        // Only label holders can display this row.
        if (!(holder instanceof LabelHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        LabelHolder labelHolder = (LabelHolder) holder;
        // Flag bit 2 hides the label, which is then set to an empty string rather than left as
        // stale text.
        int i = getFlags() & 2;
        BaseIconLoader settings = this.settings;
        String s = i == 2 ? "" : settings.label;
        labelHolder.labelView.setText(s);
        labelHolder.bindItem(settings);
    }

    /** The row is listed under its section, so the drawer's scrollbar opens the section at it. */
    @Override
    public CacheProvider getKey() {
        return this.cacheProvider;
    }

    @Override
    public CacheProvider getContent() {
        return this.cacheProvider;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public boolean isContentSame(ListItemBase listItemBase) {
        // Casts without a check, so callers must only compare rows of the same view type.
        return ((ItemRow) listItemBase).settings.groupId == this.settings.groupId && super.isContentSame(listItemBase);
    }

    public String toString() {
        return "Iihsi(i=" + this.settings + ")";
    }

    /** Told when the user drags a row of the list from one position to another. */
    public interface Listener {
        /** Moves the row at from to to; false when the rows can't swap. */
        boolean onItemMove(int from, int to);
    }
}
