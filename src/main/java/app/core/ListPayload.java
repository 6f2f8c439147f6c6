package app.core;

/**
 * The list payload of a LogRequestMessage (its payload case 2), a lite message of its own; its generated field info is blank, so it holds no fields that
 * could be read or written.
 */
public final class ListPayload extends Message2 {
    private static final ListPayload DEFAULT_INSTANCE;

    static {
        ListPayload message = new ListPayload();
        DEFAULT_INSTANCE = message;
        Message2.registerDefaultInstance(ListPayload.class, message);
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
                return new ListPayload();
            case 4:
                return new MessageDefault(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
