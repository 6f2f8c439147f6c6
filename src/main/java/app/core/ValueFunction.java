package app.core;

import java.util.Collections;
import java.util.List;

/**
 * A function of one double that gives a set of values, read whole or into arrays, and the list
 * helper the item sources use.
 */
public abstract class ValueFunction {
    public abstract double[] getValues();

    public abstract double getFirstValue(double d);

    public abstract void getValuesInto(double d, float[] target);

    public abstract void fillZeros(double d, double[] target);

    public abstract void copyValuesInto(double d, double[] target);

    /** An unmodifiable view of list (Collections.unmodifiableList). */
    public static List unmodifiable(List list) {
        return Collections.unmodifiableList(list);
    }
}
