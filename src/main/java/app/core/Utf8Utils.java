/*
 * Byte-level helpers for UTF-8: encodedLength counts the bytes a String needs, and
 * incompleteSequenceByte turns the trailing one to three bytes of a buffer into an int through
 * twoByteSequence and threeByteSequence, giving -1 when a byte is above its threshold. It also
 * holds ENABLED, chosen once at class load.
 */
package app.core;

public abstract class Utf8Utils {
    /**
     * FlagState(0) when either RemoteConfig flag is off or Environment.isEmulator() is true, else
     * FlagState(1).
     */
    public static final Analytics2 ENABLED = (!RemoteConfig.featureEnabled || !RemoteConfig.loggingEnabled || Environment.isEmulator()) ? new FlagState(0) : new FlagState(1);

    public static int twoByteSequence(int byte1, int byte2) {
        return (byte1 > -12 || byte2 > -65) ? -1 : (byte2 << 8) ^ byte1;
    }

    public static int threeByteSequence(int byte1, int byte2, int byte3) {
        return (byte1 > -12 || byte2 > -65 || byte3 > -65) ? -1 : ((byte2 << 8) ^ byte1) ^ (byte3 << 16);
    }

    /**
     * Returns the number of bytes needed to encode the string as UTF-8.
     * Throws if the string holds an unpaired surrogate.
     */
    public static int encodedLength(String str) {
        int length = str.length();
        int extra = 0;
        int i;
        // Skip the leading ASCII run, which encodes one byte per char.
        for (i = 0; i < length && str.charAt(i) < 128; i++) {
        }
        int i3 = length;
        while (i < length) {
            char c = str.charAt(i);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 only when c exceeds 127, because the negative difference
                // sets the sign bit, so chars 128 to 2047 add one byte above the per-char base.
                // Example: "aé€" starts at 3, é adds 1 here and € adds 2 in the loop below, giving
                // 6.
                i3 += (127 - c) >>> 31;
                i++;
            } else {
                // From the first char of 2048 or more, the rest of the string is counted in this
                // inner loop, which also handles surrogates, and the outer loop then ends by
                // break.
                int length2 = str.length();
                for (; i < length2; i++) {
                    char charAt = str.charAt(i);
                    if (charAt < 2048) {
                        extra += (127 - charAt) >>> 31;
                    } else {
                        extra += 2;
                        // A surrogate pair counts 2 extra plus its two chars, 4 bytes in all, and
                        // i skips the low half; a lone surrogate has a codePointAt below 65536 and
                        // throws with its index and the length.
                        if (55296 <= charAt && charAt <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new Utf8EncodingException(i, length2);
                            }
                            i++;
                        }
                    }
                }
                i3 += extra;
                break;
            }
        }
        // A sum below the char count means the int overflowed.
        if (i3 < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (i3 + 4294967296L));
        }
        return i3;
    }

    /**
     * index must be at least 1 and limit - index between 0 and 2; bytes[index - 1] is the first
     * byte, and any larger span throws AssertionError.
     */
    public static int incompleteSequenceByte(byte[] bytes, int index, int limit) {
        byte first = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return first > -12 ? -1 : first;
            case 1:
                return twoByteSequence(first, bytes[index]);
            case 2:
                return threeByteSequence(first, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
