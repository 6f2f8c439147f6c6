/*
 * Holds the seven services a view controller works with, from the window host to the calculator
 * view model, as public final fields set once in the constructor, so callers read them directly
 * and none can be replaced afterwards.
 */
package app.core;

/**
 * The view controller the dependency module builds (ServiceFactory(13)) from the services it works
 * with.
 */
public final class ViewController {
    public final WindowHost windowHost;
    public final ResourceProvider resourceProvider;
    public final ViewFactory viewFactory;
    public final ThemeChangeReceiver themeChangeReceiver;
    public final OptionsBuilder optionsBuilder;
    public final AnalyticsLogger analyticsLogger;
    public final CalculatorViewModel calculatorViewModel;

    /**
     * Each argument is stored as given, with no null check, so a null passed in stays null in its
     * field.
     */
    public ViewController(WindowHost windowHost, ResourceProvider resourceProvider,
            ViewFactory viewFactory, ThemeChangeReceiver themeChangeReceiver,
            OptionsBuilder optionsBuilder, AnalyticsLogger analyticsLogger,
            CalculatorViewModel calculatorViewModel) {
        this.windowHost = windowHost;
        this.resourceProvider = resourceProvider;
        this.viewFactory = viewFactory;
        this.themeChangeReceiver = themeChangeReceiver;
        this.optionsBuilder = optionsBuilder;
        this.analyticsLogger = analyticsLogger;
        this.calculatorViewModel = calculatorViewModel;
    }
}
