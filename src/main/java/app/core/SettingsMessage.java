/*
 * Holds one optional settings value together with a presence bit, and answers its base class's
 * numbered requests through dynamicMethod with the shared default instance, fresh instances or
 * builders. The static block creates and registers that default instance when the class is first
 * loaded.
 */
package app.core;

public final class SettingsMessage extends Message2 {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private SettingsData settings;

    public static void setSettings(SettingsMessage settingsMessage, SettingsData settingsData) {
        settingsMessage.settings = settingsData;
        // Bit 1 records that settings was set explicitly.
        settingsMessage.bitField |= 1;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        Message2.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        Object obj;
        // Request numbers start at 1, so an i of 1 maps to case 0; request 2 and unknown numbers
        // return null.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                return obj;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SettingsBuilder getDefaultInstance() {
        return (SettingsBuilder) DEFAULT_INSTANCE.newMutableInstance();
    }
}
