/*
 * Creates the shared INSTANCE once at class load, setting its delegate before publishing it.
 */
package app.core;

public final class AppDefaults extends BaseDefaults {
    public static final AppDefaults INSTANCE;

    static {
        AppDefaults defaults = new AppDefaults();
        defaults.delegate = new DefaultDelegate();
        INSTANCE = defaults;
    }
}
