package app.core;

/** A recent app shortcut as the start page shows it: its row and what its label, icon and clicks come from. */
public final class StartShortcutItem {
    public final ShortcutRecord record;
    public final Object labelProvider;
    public final Object iconProvider;
    public final Object callbacks;

    public StartShortcutItem(ShortcutRecord record, Object labelProvider, Object iconProvider, Object callbacks) {
        this.record = record;
        this.labelProvider = labelProvider;
        this.iconProvider = iconProvider;
        this.callbacks = callbacks;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StartShortcutItem && ((StartShortcutItem) o).record.shortcutId.equals(record.shortcutId)
                && ((StartShortcutItem) o).record.user == record.user;
    }

    @Override
    public int hashCode() {
        return record.shortcutId.hashCode() * 31 + Long.hashCode(record.user);
    }
}
