package app.core;

import java.util.LinkedHashMap;

public final class OrderedParams {

    /**
     * Parameters in insertion order.
     */
    public final LinkedHashMap params;

    public OrderedParams() {
        params = new LinkedHashMap<>();
    }

    /**
     * Copies the parameters of the given source.
     * @param source source params
     */
    public OrderedParams(OrderedParams source) {
        // Shallow copy that keeps the source's iteration order. Later changes to either map leave
        // the other unchanged.
        params = new LinkedHashMap<>(source.params);
    }

}
