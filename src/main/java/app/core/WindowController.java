/*
 * Holds the seven services the window controller is built from, as final fields set once by its
 * constructor. It has no methods of its own, so any code that uses it reads these fields directly.
 */
package app.core;

/**
 * The window controller the dependency module builds (ServiceFactory(15)) from the services it
 * works with.
 */
public final class WindowController {
    public final WindowHost windowHost;
    public final ResourceLoader resourceLoader;
    public final ViewFactory viewFactory;
    public final ThemeChangeReceiver themeChangeReceiver;
    public final OptionsBuilder optionsBuilder;
    public final AnalyticsLogger analyticsLogger;
    public final CalculatorViewModel calculatorViewModel;

    /**
     * Stores each argument exactly as given, without null checks, so a missing service shows up
     * only when a caller reads that field.
     */
    public WindowController(WindowHost windowHost, ResourceLoader resourceLoader,
            ViewFactory viewFactory, ThemeChangeReceiver themeChangeReceiver,
            OptionsBuilder optionsBuilder, AnalyticsLogger analyticsLogger,
            CalculatorViewModel calculatorViewModel) {
        this.windowHost = windowHost;
        this.resourceLoader = resourceLoader;
        this.viewFactory = viewFactory;
        this.themeChangeReceiver = themeChangeReceiver;
        this.optionsBuilder = optionsBuilder;
        this.analyticsLogger = analyticsLogger;
        this.calculatorViewModel = calculatorViewModel;
    }
}
