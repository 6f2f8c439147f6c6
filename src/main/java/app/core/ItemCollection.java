package app.core;

import java.util.List;

/**
 * What a {@link FieldItemSource} collects: its groups, then the second part that follows them.
 */
public final class ItemCollection {
    public final List groups;
    public final List following;

    public ItemCollection(List groups, List following) {
        this.groups = groups;
        this.following = following;
    }
}
