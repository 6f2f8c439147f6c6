package app.core;

/**
 * The message payload of a LogRequestMessage (its payload case 3), a lite message of its own; its generated field info is blank, so it holds no fields that
 * could be read or written.
 */
public final class MessagePayload extends Message2 {
    private static final MessagePayload DEFAULT_INSTANCE;

    static {
        MessagePayload message = new MessagePayload();
        DEFAULT_INSTANCE = message;
        Message2.registerDefaultInstance(MessagePayload.class, message);
    }

    /** 1 the initialized state, 3 the message info, 4 a new instance, 5 a builder, 6 the default instance. */
    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new MessagePayload();
            case 4:
                return new MessageDefault(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
