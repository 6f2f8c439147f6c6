package app.core;

/** Base of the records that carry their time (TimedRecord). */
public abstract class TimedRecordBase {
}
