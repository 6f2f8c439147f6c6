/*
 * An abstract set whose size() always delegates to the subclass's computeSize(); size() is final,
 * so subclasses cannot override it around that call.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractCountedSet extends AbstractSet implements Set, ItemListContract {

    public AbstractCountedSet() {}

    public abstract int computeSize();


    @Override
    public final int size() {

        return this.computeSize();

    }

    public AbstractCountedSet(int i) {}

}
