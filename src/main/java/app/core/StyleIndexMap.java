/*
 * Builds a static int table sized to the length of ArrayFactory.values(3). Positions 0 and 1 hold
 * 1 and 2, and every other position stays 0.
 */
package app.core;

public abstract class StyleIndexMap {
    public static final int[] styleIndexes;

    static {
        int[] iArr = new int[ArrayFactory.values(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        styleIndexes = iArr;
    }
}
