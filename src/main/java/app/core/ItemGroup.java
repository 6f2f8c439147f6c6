/*
 * Mutable group of a name, a category and an item list, with null-safe equality and hashing over
 * all three fields.
 */
package app.core;

import java.util.List;
import java.util.Objects;

public final class ItemGroup {
    public String category;
    public List items;
    public String name;

    public ItemGroup() {
    }

    /** A group holding the given items, with no name or category. */
    public ItemGroup(List items) {
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ItemGroup) {
            ItemGroup ze = (ItemGroup) obj;
            return Objects.equals(this.name, ze.name) && Objects.equals(this.category, ze.category) && Objects.equals(this.items, ze.items);
        }
        return false;
    }

    /**
     * Hashes the same three fields that equals compares; the fields are public and mutable, so
     * changing one after the group is put in a hash set moves its hash.
     */
    public final int hashCode() {
        String str = this.category;
        List list = this.items;
        return Objects.hash(this.name, str, list);
    }
}
