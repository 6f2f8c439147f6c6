package app.core;

/**
 * Turns a value of a supported Java type into a calculator value.
 */
public interface ValueConverter {
    boolean isSupported(Object o);

    EvalResult convert(Object o, EvalContext data);

    IllegalArgumentException unsupportedTypeError(Object o);
}
