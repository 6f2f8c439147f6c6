package core;

/** Ends the model classes' toString output. */
public final class ToStringHelper {

    private ToStringHelper() {}

    /** Appends the last value and the closing character and returns the text. */
    public static String finish(StringBuilder builder, Object last, char close) {
        builder.append(last);
        builder.append(close);
        return builder.toString();
    }
}
