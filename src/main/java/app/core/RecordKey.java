package app.core;

/** The key a TimedValues record is kept under. */
public interface RecordKey {
}
