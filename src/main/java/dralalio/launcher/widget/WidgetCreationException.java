package dralalio.launcher.widget;

/**
 * A widget could not be added: {@link #reason} says why (1: a step failed with the cause given,
 * 2: no widget id could be had, 3: the widget or the screen it needs is gone).
 */
public class WidgetCreationException extends Exception {
    public final int reason;

    public WidgetCreationException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
