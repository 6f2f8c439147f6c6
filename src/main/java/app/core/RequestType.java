package app.core;

/**
 * The third payload kind a LogRequestMessage's info names, a lite message of its own; its generated field info is blank, so it holds no fields that
 * could be read or written.
 */
public final class RequestType extends Message2 {
    private static final RequestType DEFAULT_INSTANCE;

    static {
        RequestType message = new RequestType();
        DEFAULT_INSTANCE = message;
        Message2.registerDefaultInstance(RequestType.class, message);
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
                return new RequestType();
            case 4:
                return new MessageDefault(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
