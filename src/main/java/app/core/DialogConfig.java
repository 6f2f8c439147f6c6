package app.core;

/**
 * Holds the seven dialog parts exactly as passed, with no null checks. Constructor order is title,
 * message, positive, negative, close, label, initializer.
 */
public final class DialogConfig {
    public final LoggerHolder closeListener;
    public final ConfigHolder message;
    public final CalculatorViewModel positiveListener;
    public final WidgetHost2 negativeListener;
    public final DialogTitle title;
    public final ContentInitializer viewInitializer;
    public final Presenter label;

    public DialogConfig(DialogTitle dialogTitle, ConfigHolder configHolder, CalculatorViewModel calculatorViewModel, WidgetHost2 widgetHost2, LoggerHolder loggerHolder, Presenter presenter, ContentInitializer contentInitializer) {
        this.title = dialogTitle;
        this.message = configHolder;
        this.positiveListener = calculatorViewModel;
        this.negativeListener = widgetHost2;
        this.closeListener = loggerHolder;
        this.label = presenter;
        this.viewInitializer = contentInitializer;
    }
}
