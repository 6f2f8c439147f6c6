package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.concurrent.CopyOnWriteArrayList;

/** The stored launcher items: apps, shortcuts and widgets and their places, kept in the database. */
public final class ItemRepository implements ItemSource {
    public final Database database;

    /** Told of each saved batch of changes. */
    public final CopyOnWriteArrayList<ItemChangeListener> listeners = new CopyOnWriteArrayList<>();

    public ItemRepository(Database database) {
        this.database = database;
    }

    /** Registers the listener to be told of each saved batch of changes. */
    public void addListener(ItemChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * A suspend call: the item was changed; when notify, the listeners are told (on the main
     * thread) of a batch in which it is the one item changed.
     */
    public Object update(ItemInfo item, boolean notify, Continuation2 continuation) {
        if (notify) {
            java.util.Set<ItemInfo> none = java.util.Collections.emptySet();
            java.util.Set<ItemInfo> changed = java.util.Collections.singleton(item);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                for (ItemChangeListener listener : listeners) {
                    listener.onItemsChanged(none, changed, none);
                }
            });
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Refreshes the item model's sorted list (the kept one is dropped) and returns its first item,
     * the one its sort ranks highest; null when it lists none.
     */
    public Object refreshInBackground() {
        LauncherModel2 model = org.koin.java.KoinJavaComponent.get(LauncherModel2.class);
        model.invalidateSortedCache();
        java.util.List sorted = model.getSortedItems();
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    /** The item that ref names, as the item model holds it; null when there is none. */
    public BaseIconLoader resolveItem(IconSize ref, boolean inMemoryOnly) {
        return ((LauncherModel2) org.koin.java.KoinJavaComponent.get(LauncherModel2.class)).resolveItem(ref, inMemoryOnly);
    }
}
