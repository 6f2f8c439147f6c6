/*
 * Pairs a mapping function with a fixed value so that any object can be tested on one derived
 * property.
 */
package app.core;

import java.util.function.Function;

// Matches inputs whose mapped value equals the expected value.
public final class PropertyPredicate implements ObjectPredicate {
    public final Function function;
    public final Object expected;

    /**
     * The expected value comes first and the function second, the reverse of the field order.
     */
    public PropertyPredicate(Object expected, Function function) {
        this.expected = expected;
        this.function = function;
    }

    /**
     * The function runs again on every test call; its result is never cached.
     */
    @Override
    public final boolean test(Object obj) {
        return Objects2.equal(this.function.apply(obj), this.expected);
    }
}
