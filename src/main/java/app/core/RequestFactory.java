package app.core;

/**
 * A lite message that carries one requested action as an int; {@link ActionHandler} is its
 * builder.
 */
public final class RequestFactory extends Message2 {
    private static final RequestFactory DEFAULT_INSTANCE;
    private int action;

    static {
        RequestFactory defaultInstance = new RequestFactory();
        DEFAULT_INSTANCE = defaultInstance;
        Message2.registerDefaultInstance(RequestFactory.class, defaultInstance);
    }

    /** Sets the requested action of a message that its builder owns. */
    public static void applyRequest(RequestFactory message, int action) {
        message.action = action;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"action"});
            case 4:
                return new RequestFactory();
            case 5:
                return new ActionHandler(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
