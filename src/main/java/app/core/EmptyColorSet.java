package app.core;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The empty set of colors (as Kotlin's emptySet()): a screen recolored with overlays only. */
public final class EmptyColorSet extends AbstractSet {

    public static final EmptyColorSet INSTANCE = new EmptyColorSet();

    private EmptyColorSet() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
