package app.core;

import java.util.AbstractList;
import java.util.Collection;

/** An unchangeable list of the entries of a {@link ComponentFilter}. */
public final class ComponentList extends AbstractList<Object> {
    public static final ComponentList EMPTY = new ComponentList(new Object[0]);

    /** A cursor that has nothing to read. */
    public static final ListCursor EMPTY_CURSOR = new ListCursor(EMPTY);

    private final Object[] items;

    private ComponentList(Object[] items) {
        this.items = items;
    }

    /** A list of the given items, in their order; a ComponentList is returned as it is. */
    public static ComponentList copyOf(Collection<?> items) {
        return items instanceof ComponentList ? (ComponentList) items : new ComponentList(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
