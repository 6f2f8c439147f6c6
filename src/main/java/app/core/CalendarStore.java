package app.core;

/** The calendar data as the injector hands it out; the object behind it also builds items (ItemBuilder). */
public interface CalendarStore {
    /** The app's own shortcuts (dynamic and from its manifest) as items, read from the system. */
    java.util.List<ItemInfo> loadShortcuts(AppItemInfo item);

    /** Pins or unpins the shortcut with the system for the package and user. */
    void setShortcutPinned(PackageUser packageUser, ShortcutItemInfo shortcut, boolean pinned);
}
