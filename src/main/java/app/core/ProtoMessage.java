/*
 * Defines a message type whose runtime-facing behaviour is dispatched through dynamicMethod. A
 * single default instance is created and registered with Message2 at class load. dynamicMethod
 * then answers numbered requests with a byte flag, null, a MessageInfo schema, a fresh instance, a
 * MessageDefault wrapping the default, or the default itself.
 */
package app.core;

public final class ProtoMessage extends Message2 {
    /**
     * Shared default built once in the static block; request 6 returns it, and request 5 wraps it.
     */
    private static final ProtoMessage DEFAULT_INSTANCE;

    private int bitField0_;
    private String title_ = "";
    private SettingsData pageRequest_;
    private boolean loaded_;
    /**
     * Repeated fields start as the shared empty lists rather than null.
     */
    private ColorList color_ = ColorArrayList.EMPTY;
    private RandomAccessList mode_ = RandomAccessArrayList.EMPTY;
    private boolean enabled_;
    private int state_;

    static {
        ProtoMessage message = new ProtoMessage();
        DEFAULT_INSTANCE = message;
        Message2.registerDefaultInstance(ProtoMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Requests are numbered from 1, so subtracting 1 maps requests 1 to 6 onto cases 0 to 5;
        // any other number yields null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {
                        "",
                        "",
                        "",
                        EnumVerifiers.STATE_VERIFIER,
                        "",
                        EnumVerifiers.COLOR_VERIFIER,
                        "",
                        ModeEntry.class,
                        "",
                        "",
                        ""
                };
                MessageInfo comparison =
                        new MessageInfo(DEFAULT_INSTANCE,
                                "",
                                fields);
                return comparison;
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageDefault(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
