package app.core;

/** The options message of a ConfigMessage; its fields are blank in the message info. */
public final class Options extends Message2 {
    private static final Options DEFAULT_INSTANCE = new Options();

    static {
        Message2.registerDefaultInstance(Options.class, DEFAULT_INSTANCE);
    }

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 1 = initialization state, 3 = message info, 4 = new instance, 5 = builder, 6 = default instance
    @Override
    public final Object dynamicMethod(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new Options();
            case 5:
                return new MessageDefault(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
