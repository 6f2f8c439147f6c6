package app.core;

/** A recent app shortcut as the app list shows it: its row and what its label, icon and clicks come from. */
public final class ListShortcutItem {
    public final ShortcutRecord record;
    public final Object labelProvider;
    public final Object iconProvider;
    public final Object callbacks;

    public ListShortcutItem(ShortcutRecord record, Object labelProvider, Object iconProvider, Object callbacks) {
        this.record = record;
        this.labelProvider = labelProvider;
        this.iconProvider = iconProvider;
        this.callbacks = callbacks;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListShortcutItem && ((ListShortcutItem) o).record.shortcutId.equals(record.shortcutId)
                && ((ListShortcutItem) o).record.user == record.user;
    }

    @Override
    public int hashCode() {
        return record.shortcutId.hashCode() * 31 + Long.hashCode(record.user);
    }
}
