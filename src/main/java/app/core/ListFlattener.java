/*
 * Flattens one of the holder's two lists of pending values into a new ArrayList. Mode 0 uses
 * primary and any other mode uses secondary. Each element is invoked and its list result is
 * appended in order. The source field is then replaced with EmptyList.instance.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListFlattener implements PendingValue3 {
    public final int mode;
    public final NestedList holder;

    public ListFlattener(NestedList nestedList, int mode) {
        this.mode = mode;
        this.holder = nestedList;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Object object;
                List list = holder.primary;
                ArrayList<Object> arrayList = new ArrayList<Object>();
                int n = 0;
                // The size is read once before the loop, and each invoke must return a List or the
                // cast fails.
                int size = ((Collection) list).size();
                while (n < size) {
                    PendingValue3 pending = (PendingValue3) list.get(n);
                    object = (List<?>)pending.invoke();
                    CollectionUtils.addAll(arrayList, (Iterable<?>)object);
                    ++n;
                }
                // After this, later calls read EmptyList.instance instead of the original pending
                // values.
                holder.primary = EmptyList.instance;
                return arrayList;
            }
        }
        Object object;
        List list = holder.secondary;
        ArrayList<Object> arrayList = new ArrayList<Object>();
        int n = 0;
        int size = ((Collection) list).size();
        while (n < size) {
            PendingValue3 pending = (PendingValue3) list.get(n);
            object = (List<?>)pending.invoke();
            CollectionUtils.addAll(arrayList, (Iterable<?>)object);
            ++n;
        }
        // Same reset as the primary branch, applied to the secondary list.
        holder.secondary = EmptyList.instance;
        return arrayList;
    }
}
