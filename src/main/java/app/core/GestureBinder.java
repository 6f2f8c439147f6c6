package app.core;

/**
 * The home screen's gesture binder (the module's definition): the icon style, the navigator, the
 * scope and the logger it binds with.
 */
public final class GestureBinder {
    public final IconStyleMarker iconStyle;
    public final ScreenNavigator navigator;
    public final CoroutineScope2 scope;
    public final AnalyticsLogger logger;

    public GestureBinder(IconStyleMarker iconStyle, ScreenNavigator navigator, CoroutineScope2 scope,
            AnalyticsLogger logger) {
        this.iconStyle = iconStyle;
        this.navigator = navigator;
        this.scope = scope;
        this.logger = logger;
    }
}
