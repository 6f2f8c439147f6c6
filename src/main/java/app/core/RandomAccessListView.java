/*
 * AbstractSubList view marked RandomAccess, so list algorithms can use indexed access.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessListView extends AbstractSubList implements RandomAccess {

    public RandomAccessListView(ListParent parent, Object self, List delegate, AbstractSubList exclusiveParent) {
        super(parent, self, delegate, exclusiveParent);
    }
}
