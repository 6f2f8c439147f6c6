package app.core;

import java.util.Arrays;

public final class StringKey implements KeyType {
    /**
     * Shared key whose wrapped value is null.
     */
    public static final StringKey EMPTY = new StringKey(null);
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        StringKey stringKey = (StringKey) obj;
        return Objects2.equal(this.value, stringKey.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the string's hash, or exactly 31 when the
        // value is null.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
