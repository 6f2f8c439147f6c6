package app.core;

/** A row of the custom font settings that picks an option (CalendarFilterAction kind 2). */
public interface CalendarOption {
}
