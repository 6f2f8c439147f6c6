package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Creates new {@link ArrayList}s with room for {@code expectedValuesPerKey} values.
 * With kind 1 it only holds an int that {@link #toString()} prints.
 */
public final class ListBuilder implements Supplier, Serializable {

    public final int kind;
    public int expectedValuesPerKey;

    public ListBuilder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                return;
            default:
                ValueChecks.checkValue("expectedValuesPerKey", 2);
                expectedValuesPerKey = 2;
                return;
        }
    }

    @Override
    public Object get() {
        return new ArrayList<>(expectedValuesPerKey);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return String.valueOf(expectedValuesPerKey);
            default:
                return super.toString();
        }
    }

}
