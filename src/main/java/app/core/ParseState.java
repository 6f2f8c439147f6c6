/*
 * Holds mutable scan and layout fields for parsing, plus a static helper that moves a scan
 * position past a matched string.
 */
package app.core;

import java.util.Set;

public final class ParseState {
    public String value;
    public int row, col;
    public String prefix;
    public boolean inQuotes;
    public int offset;
    public int index;
    public String suffix;
    public String text;
    public int width;
    public int pos;
    public Set receivers;
    public boolean escaped;
    public float scale;
    public boolean visible;
    public int height;
    public int depth;

    /**
     * Returns scanEnd + matchLength when m equals location, -1 when it differs, and scanEnd
     * unchanged when m is empty or scanEnd is already -1; for example (5, 3, "ab", "ab") gives 8.
     */
    public static int advanceIfMatch(int scanEnd, int matchLength, String m, String location) {
        if (!m.isEmpty()) {
            if (scanEnd != -1) {
                if (m.equals(location)) {
                    return scanEnd + matchLength;
                } else {
                    return -1;
                }
            } else {
                return scanEnd;
            }
        } else {
            return scanEnd;
        }
    }
}
