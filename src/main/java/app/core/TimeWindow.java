/*
 * An immutable time span with a label, index bounds and a zone. When pointEvent is true, the
 * constructor shifts both offsets to UTC by subtracting the zone's offset. equals compares the
 * label, the UTC bounds, applyOffset, flags and zone rules. hashCode mixes a subset of those
 * fields, which keeps it consistent with equals.
 */
package app.core;

import java.util.TimeZone;

public class TimeWindow {
    public final boolean allDay;
    public final boolean applyOffset;

    public final int flags;
    public final int length;
    public final String label;
    public final long startMillis;
    public final long startUtcMillis;
    public final long endUtcMillis;
    public final int startIndex;
    public final int endIndex;
    public final TimeZone zone;

    public TimeWindow(long beginTime, String labels, long beginOffset, long endOffset, int beginEnable, int endEnable, boolean pointEvent, int step, TimeZone timeZone, boolean allDay) {
        this.startMillis = beginTime;
        this.label = labels;
        this.startIndex = beginEnable;
        this.endIndex = endEnable;
        this.applyOffset = pointEvent;
        this.flags = step;
        this.zone = timeZone;
        this.allDay = allDay;
        // For a zone two hours ahead, getOffset gives 7,200,000, so 10,000,000 becomes 2,800,000.
        // The offset is looked up at the unshifted value, so near a daylight-saving switch it can
        // differ from the offset at the true instant.
        this.startUtcMillis = pointEvent ? beginOffset - ((long) timeZone.getOffset(beginOffset)) : beginOffset;
        this.endUtcMillis = pointEvent ? endOffset - ((long) timeZone.getOffset(endOffset)) : endOffset;
        // Derived from the index arguments, not from the times; for example, indexes 3 and 7 give
        // 4.
        this.length = endEnable - beginEnable;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeWindow)) {
            return false;
        }
        TimeWindow other = (TimeWindow) obj;
        // startMillis, allDay, startIndex, endIndex and length play no part in equality. Zones are
        // equal when their rules match, even if their IDs differ.
        return Objects2.equal(this.label, other.label) && this.startUtcMillis == other.startUtcMillis && this.endUtcMillis == other.endUtcMillis && this.applyOffset == other.applyOffset && this.flags == other.flags && this.zone.hasSameRules(other.zone);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Throws NullPointerException on a null label, although equals tolerates it through
        // Objects2.equal.
        int hashCode = this.label.hashCode() * 31;
        long j = this.startUtcMillis;
        // Folds the 64-bit value into an int by XORing its high and low halves.
        int hashCode2 = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.endUtcMillis;
        int hashCode3 = hashCode2 + ((int) (j2 ^ (j2 >>> 32)));
        // The constants 1231 and 1237 are the ones Boolean.hashCode uses for true and false.
        return hashCode3 * 31 + (this.applyOffset ? 1231 : 1237);
    }
}
