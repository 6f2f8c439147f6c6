package app.core;

import java.util.Comparator;

/** Orders pairs; kind 2: by their values ({@link NumberHolder#value}, numbers), the greatest first. */
public final class Reducer implements Comparator {
    public final int kind;

    public Reducer(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return Double.compare(((Number) ((NumberHolder) b).value).doubleValue(),
                ((Number) ((NumberHolder) a).value).doubleValue());
    }
}
