package app.core;

/**
 * A mutable box around one value, shared between the code that sets it and the code that reads
 * it later. {@code kind} is the creator's tag for what the value is (0 when none is given).
 */
public class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder() {
        this(0, null);
    }

    public ValueHolder(int kind) {
        this(kind, null);
    }

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
