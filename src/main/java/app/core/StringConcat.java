package app.core;

/**
 * Helpers that finish a string being built.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /**
     * Appends value and then suffix to builder and returns the whole string.
     */
    public static String appendAndBuild(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
