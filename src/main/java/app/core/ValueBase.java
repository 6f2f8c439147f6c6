package app.core;

/** A parsed value that can be read as a long, an int, a boolean or text. */
public abstract class ValueBase {

    public abstract long longValue();

    public abstract int intValue();

    public abstract boolean booleanValue();

    public abstract String stringValue();
}
