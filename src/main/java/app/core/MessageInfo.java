package app.core;

/**
 * The schema source of one message type as its dynamicMethod(3) gives it: the default instance,
 * the field info text and the objects (field names, enum verifiers, classes) that text refers to
 * (protobuf's RawMessageInfo). The first value encoded in the info text is the flags word.
 */
public final class MessageInfo implements TypeInfo {
    /** Which protobuf syntax the message type was generated from. */
    public enum Syntax {
        PROTO2,
        PROTO3,
        EDITIONS
    }

    public final Message2 defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(Message2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        this.flags = firstValue(info);
    }

    /**
     * Reads the first value of the info text. Each char holds 13 bits of a value while it is at
     * or above 0xD800, and the last char of a value is below 0xD800. An empty text carries no
     * flags.
     */
    private static int firstValue(String info) {
        if (info.isEmpty()) {
            return 0;
        }
        int position = 0;
        int c = info.charAt(position++);
        if (c < 0xD800) {
            return c;
        }
        int value = c & 0x1FFF;
        int shift = 13;
        while ((c = info.charAt(position++)) >= 0xD800) {
            value |= (c & 0x1FFF) << shift;
            shift += 13;
        }
        return value | (c << shift);
    }

    /** Flag bit 1 marks proto2, bit 4 editions; anything else is proto3. */
    public Syntax getSyntax() {
        if ((flags & 1) != 0) {
            return Syntax.PROTO2;
        }
        return (flags & 4) == 4 ? Syntax.EDITIONS : Syntax.PROTO3;
    }
}
