package app.core;

/** The clock a card reads the current time from. */
public interface Clock extends TimeProvider {
}
