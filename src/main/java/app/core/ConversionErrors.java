/*
 * Builds the exception a converter raises for input it cannot convert.
 */
package app.core;

/**
 * Errors of the calculator's value converters.
 */
public abstract class ConversionErrors {

    public static IllegalArgumentException unsupportedType(ValueConverter converter, Object o) {
        // A null input is named "null", not by class.
        return new IllegalArgumentException(converter.getClass().getSimpleName() + ": unsupported data type '"
                + (o == null ? "null" : o.getClass().getName()) + "'");
    }
}
