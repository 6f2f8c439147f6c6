package app.core;

import java.util.LinkedHashSet;

/**
 * The changes a caller records against a repository before they are saved; starts empty.
 */
public final class ItemSnapshot {
    public final ItemRepository repository;
    public final LinkedHashSet<Object> inserted = new LinkedHashSet<>();
    public final LinkedHashSet<Object> deleted = new LinkedHashSet<>();
    public final LinkedHashSet<Object> moved = new LinkedHashSet<>();
    public final LinkedHashSet<Object> reordered = new LinkedHashSet<>();
    public final LinkedHashSet<Object> modified = new LinkedHashSet<>();

    public ItemSnapshot(ItemRepository repository) {
        this.repository = repository;
    }
}
