package app.core;

/** The calendar data as the injector hands it out; the object behind it also builds items (ItemBuilder). */
public interface CalendarStore {
}
