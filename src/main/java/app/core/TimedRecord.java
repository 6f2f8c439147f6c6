/*
 * Subclass of TimedRecordBase that adds a mutable public timestamp in milliseconds.
 */
package app.core;

public final class TimedRecord extends TimedRecordBase {
    public long timestampMillis;
}
