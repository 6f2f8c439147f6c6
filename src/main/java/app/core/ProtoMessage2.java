/*
 * Message type with one shared default instance, which is registered with Message2 when the class
 * loads. It holds a version, a list mode, a label and flags. dynamicMethod answers framework
 * requests by ordinal, returning a fresh instance, a MessageDefault built on the default instance,
 * message info, or the default itself.
 */
package app.core;

public final class ProtoMessage2 extends Message2 {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int version;

    // Dispatches on the method ordinal: 1 = initialization state, 3 = message info, 4 = new instance, 5 = builder, 6 = default instance
    @Override
    public final Object dynamicMethod(int i) {
        // The ordinal is shifted to zero-based. For example, i = 4 gives i2 = 3 and returns a new
        // instance, i = 6 gives the default instance, and ordinals not listed give null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new ProtoMessage2();
                }
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                } else {
                    return new MessageDefault(DEFAULT_INSTANCE);
                }
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }

    static {
        ProtoMessage2 pvProtobufContainer = new ProtoMessage2();
        DEFAULT_INSTANCE = pvProtobufContainer;
        Message2.registerDefaultInstance(ProtoMessage2.class, pvProtobufContainer);
    }

    public ProtoMessage2() {
        // A new message starts with the shared empty list and an empty label rather than null.
        this.mode = RandomAccessArrayList.EMPTY;
        this.label = "";
    }

    private RandomAccessList mode;
    private String label;
    private int flags;
}
