/*
 * Builds a lookup from ASCII codes below 128 to digit values, with -1 for every other code.
 */
package app.core;

import java.util.Arrays;

public abstract class HexDigitTable {
    public static final byte[] hexValues;

    static {
        final byte[] hv = new byte[128];
        Arrays.fill(hv, (byte) -1);
        for (int i = 0; i < 10; ++i) {
            hv[i + '0'] = (byte) i;
        }
        for (int i = 0; i < 26; ++i) {
            // All 26 letters count in both cases, so 'f' gives 15 and 'z' gives 35.
            hv[i + 'A'] = hv[i + 'a'] = (byte) (i + 10);
        }
        hexValues = hv;
    }
}
