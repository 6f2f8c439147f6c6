package app.core;

/**
 * The shortcut coordinator the dependency module builds (ServiceFactory(5)) from the services it
 * works with.
 */
public final class ShortcutCoordinator {
    public final ContextHolder contextHolder;
    public final ConfigHolder configHolder;
    public final CalculatorViewModel calculatorViewModel;
    public final SettingsStore settingsStore;
    public final LoggerHolder loggerHolder;
    public final Presenter presenter;
    public final ClockFormatter clockFormatter;

    public ShortcutCoordinator(ContextHolder contextHolder, ConfigHolder configHolder,
            CalculatorViewModel calculatorViewModel, SettingsStore settingsStore,
            LoggerHolder loggerHolder, Presenter presenter, ClockFormatter clockFormatter) {
        this.contextHolder = contextHolder;
        this.configHolder = configHolder;
        this.calculatorViewModel = calculatorViewModel;
        this.settingsStore = settingsStore;
        this.loggerHolder = loggerHolder;
        this.presenter = presenter;
        this.clockFormatter = clockFormatter;
    }
}
