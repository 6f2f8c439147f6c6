package app.core;

import java.util.Collection;
import java.util.List;

/**
 * A list held by a message or a model that can be frozen: once frozen, changes go through a
 * mutable copy.
 */
public interface ItemList extends List {

    /** A mutable copy holding the same elements, with room for capacity elements. */
    ItemList mutableCopy(int capacity);

    /** A frozen list of the given elements, in their order. */
    static ItemList copyOf(Collection elements) {
        ManagedList list = new ManagedList(elements.size());
        list.addAll(elements);
        list.makeImmutable();
        return list;
    }
}
