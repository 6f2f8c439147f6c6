package app.core;

/** A switch row of an options page, as its change callback is given it (CalendarFilterAction kind 0). */
public interface OptionMetrics {
}
