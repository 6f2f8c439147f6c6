/*
 * Groups a RecordKey, a map of values and a long timestamp in final fields; the map is kept
 * exactly as passed in.
 */
package app.core;

import java.util.Map;

public final class TimedValues
{
    public final RecordKey key;
    public final Map values;
    public final long timestamp;

    public TimedValues( final RecordKey key, final Map values, final long timestamp )
    {
        this.key = key;
        this.values = values;
        this.timestamp = timestamp;
    }
}
