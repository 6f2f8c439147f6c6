package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SyncStore the dependency module binds: the launcher's items in the order the app drawer lists
 * them, as the item loader last set them (LauncherModel2, the full store, is not in the build yet).
 */
public final class SortedItemStore implements SyncStore {
    private List items = Collections.emptyList();

    @Override
    public synchronized List getSortedItems() {
        return items;
    }

    public synchronized void setItems(List sorted) {
        items = Collections.unmodifiableList(new ArrayList(sorted));
    }
}
