/*
 * Holds the parts a dialog is built from, in one of two shapes. The seven-argument constructor
 * fills title, message, both listener fields, closeListener, label and viewInitializer, leaving
 * preferences and timeProvider null; the three-argument one leaves title, message, both listeners,
 * label and viewInitializer null. In both, the single LoggerHolder is stored twice, as
 * closeListener and as loggerHolder, so either field yields the same object.
 */
package app.core;

import android.content.SharedPreferences;

import androidx.appcompat.widget.DialogTitle;

public final class DialogConfig {
    public final LoggerHolder closeListener;
    public final ConfigHolder message;
    public final CalculatorViewModel positiveListener;
    public final WidgetHost2 negativeListener;
    public final DialogTitle title;
    public final ContentInitializer viewInitializer;
    public final Presenter label;
    /** What the first-start dialog's setup step reads and writes: the preferences, the logger and the clock. */
    public final SharedPreferences preferences;
    public final LoggerHolder loggerHolder;
    public final TimeProvider timeProvider;

    /**
     * Callers must know which constructor built an instance before reading preferences or
     * timeProvider, since this one leaves both null.
     */
    public DialogConfig(DialogTitle dialogTitle, ConfigHolder configHolder, CalculatorViewModel calculatorViewModel, WidgetHost2 widgetHost2, LoggerHolder loggerHolder, Presenter presenter, ContentInitializer contentInitializer) {
        this.title = dialogTitle;
        this.message = configHolder;
        this.positiveListener = calculatorViewModel;
        this.negativeListener = widgetHost2;
        this.closeListener = loggerHolder;
        this.label = presenter;
        this.viewInitializer = contentInitializer;
        this.preferences = null;
        this.loggerHolder = loggerHolder;
        this.timeProvider = null;
    }

    /** The first-start dialog's parts: no title, buttons or label of these, only what its setup step reads. */
    public DialogConfig(SharedPreferences preferences, LoggerHolder loggerHolder, TimeProvider timeProvider) {
        this.title = null;
        this.message = null;
        this.positiveListener = null;
        this.negativeListener = null;
        this.closeListener = loggerHolder;
        this.label = null;
        this.viewInitializer = null;
        this.preferences = preferences;
        this.loggerHolder = loggerHolder;
        this.timeProvider = timeProvider;
    }
}
