package app.core;

/** The dialog a button callback is given (CalendarFilterAction kinds 1 and 2). */
public interface ScreenContext {
}
