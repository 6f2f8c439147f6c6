package app.core;

import java.util.ArrayList;
import java.util.List;

/** The entries of a PredicateState, with their count kept in size. */
public final class PredicateList {
    private final ArrayList<Object> elements = new ArrayList<>();
    public int size;

    public Object get(int index) {
        return elements.get(index);
    }

    /** Puts items in place of all entries. */
    public void setItems(List<?> items) {
        elements.clear();
        elements.addAll(items);
        size = elements.size();
    }

    public void add(Object item) {
        elements.add(item);
        size = elements.size();
    }
}
