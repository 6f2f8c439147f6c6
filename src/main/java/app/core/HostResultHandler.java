package app.core;

/**
 * The result handler that the shortcut bundle is given (ServiceFactory case 24 builds it): the
 * host activity and the theme change receiver it works with. Not the {@link ResultHandler}
 * interface, whose name it once shared.
 */
public final class HostResultHandler {
    public final ActivityHost host;
    public final ThemeChangeReceiver themeChangeReceiver;

    public HostResultHandler(ActivityHost host, ThemeChangeReceiver themeChangeReceiver) {
        this.host = host;
        this.themeChangeReceiver = themeChangeReceiver;
    }
}
