package app.core;

/** Writes a flags field for logs and descriptions. */
public final class FlagFormatter {

    private FlagFormatter() {
    }

    /** The set bits of flags as their values, lowest first: 1027 gives "[1, 2, 1024]". */
    public static String flagsToString(int flags) {
        StringBuilder text = new StringBuilder("[");
        for (int bit = 0; bit < 32; bit++) {
            int value = 1 << bit;
            if ((flags & value) != 0) {
                if (text.length() > 1) {
                    text.append(", ");
                }
                text.append(Integer.toUnsignedString(value));
            }
        }
        return text.append(']').toString();
    }
}
