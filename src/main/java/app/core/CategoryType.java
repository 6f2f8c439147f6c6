package app.core;

import java.util.Objects;

/** The category an app is filed under, by its key ({@link #value}); equal when the keys are. */
public final class CategoryType {
    public static final Companion Companion = new Companion();

    public final String value;

    public CategoryType(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CategoryType && Objects.equals(value, ((CategoryType) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "CategoryType(value=" + value + ")";
    }

    /** The companion of CategoryType; reading a stored key is {@link CategoryTypeParser#parse}. */
    public static final class Companion {
        private Companion() {
        }
    }
}
