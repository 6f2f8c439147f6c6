package app.core;

import java.util.Set;

/**
 * What CheckAppsChangedTask found: the App rows to insert or update, remove, disable and hide, and
 * whether every row could be classified.
 */
public final class AppChangeSet {
    public final Set<ComponentKey> upsert;
    public final Set<ComponentKey> remove;
    public final Set<ComponentKey> disable;
    public final Set<ComponentKey> hide;
    public final boolean complete;

    public AppChangeSet(Set<ComponentKey> upsert, Set<ComponentKey> remove, Set<ComponentKey> disable,
            Set<ComponentKey> hide, boolean complete) {
        this.upsert = upsert;
        this.remove = remove;
        this.disable = disable;
        this.hide = hide;
        this.complete = complete;
    }
}
