/*
 * An immutable pair of a sample array and a presentation time in microseconds. The value
 * -9223372036854775807, one above Long.MIN_VALUE, serves as "no time" and is used when no time is
 * given. Appending builds a new instance, and equality compares both fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class TimedSamples {

    public final long presentationTimeUs;
    public final Sample[] entries;

    public TimedSamples(Sample... sampleArr) {
        // Varargs constructor with no time; it delegates to the two-argument one with the
        // sentinel.
        this(-9223372036854775807L, sampleArr);
    }

    public final TimedSamples appendEntries(Sample... sampleArr) {
        // Returns this object itself when there is nothing to add.
        if (sampleArr.length == 0) {
            return this;
        }
        int i = Defaults.value;
        // Grows a copy to the combined length and copies the new samples after the old ones. For
        // example, 2 existing plus 3 new gives 5 entries, with the new ones at indices 2 to 4. The
        // presentation time is kept.
        Object[] copyOf = Arrays.copyOf(this.entries, this.entries.length + sampleArr.length);
        System.arraycopy(sampleArr, 0, copyOf, this.entries.length, sampleArr.length);
        return new TimedSamples(this.presentationTimeUs, (Sample[]) copyOf);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match, so a subclass instance never counts as equal.
        if (obj == null || TimedSamples.class != obj.getClass()) {
            return false;
        }
        TimedSamples timedSamples = (TimedSamples) obj;
        // Arrays.equals compares the samples element by element, not by array identity.
        return Arrays.equals(this.entries, timedSamples.entries) && this.presentationTimeUs == timedSamples.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.entries) * 31;
        long j = this.presentationTimeUs;
        return hashCode + Objects2.hashLong(j);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        // The time is printed only when it differs from the sentinel.
        return sb.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j).toString();
    }

    public TimedSamples(ArrayList arrayList) {
        this((Sample[]) arrayList.toArray(new Sample[0]));
    }

    public TimedSamples(long j, Sample... sampleArr) {
        this.presentationTimeUs = j;
        // The array is stored as given, without a copy.
        this.entries = sampleArr;
    }
}
