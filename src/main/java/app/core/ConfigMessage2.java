/*
 * Defines a lite message type with two int fields and a string field, and registers one shared
 * default instance with LiteMessageBase when the class loads. The base class calls dispatchMethod
 * with an operation code to get metadata, new instances or that shared default.
 */
package app.core;

public final class ConfigMessage2 extends LiteMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int firstNumber_;
    private String label_ = "";
    private int secondNumber_;

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }

    @Override // app.core.LiteMessageBase
    public final Object dispatchMethod(int i) {
        // Codes are one-based. Code 1 returns the byte 1, code 4 a new empty message, code 5 a
        // MessageDefault over the shared default, and code 6 the shared default itself. Code 2,
        // and any code outside 1 to 6, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.DEFAULT, ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new MessageDefault(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
