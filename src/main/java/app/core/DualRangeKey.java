/*
 * Immutable key that describes a range by two endpoints, each with a time, a Timeline2 kind, an
 * index and an Extras source, plus a start and an end offset. equals and hashCode both cover all
 * ten fields, so two keys built from the same values match in hash-based collections.
 */
package app.core;

import java.util.Objects;

public final class DualRangeKey {

    public final long startTime;
    public final Timeline2 startKind;
    public final int startIndex;
    public final Extras startSource;
    public final long endTime;
    public final Timeline2 endKind;
    public final int endIndex;
    public final Extras endSource;
    public final long startOffset;
    public final long endOffset;

    public DualRangeKey(long startTime, Timeline2 startKind, int startIndex, Extras startSource, long endTime, Timeline2 endKind, int endIndex, Extras endSource, long startOffset, long endOffset) {
        this.startTime = startTime;
        this.startKind = startKind;
        this.startIndex = startIndex;
        this.startSource = startSource;
        this.endTime = endTime;
        this.endKind = endKind;
        this.endIndex = endIndex;
        this.endSource = endSource;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DualRangeKey other = (DualRangeKey) obj;
        // The primitive fields are compared first, then the object fields through the null-safe
        // Objects.equals.
        return startTime == other.startTime &&
                startIndex == other.startIndex &&
                endTime == other.endTime &&
                endIndex == other.endIndex &&
                startOffset == other.startOffset &&
                endOffset == other.endOffset &&
                Objects.equals(startKind, other.startKind) &&
                Objects.equals(startSource, other.startSource) &&
                Objects.equals(endKind, other.endKind) &&
                Objects.equals(endSource, other.endSource);
    }

    @Override
    public int hashCode() {
        // The fields hashed here are exactly the ten that equals compares, so equal keys always
        // produce equal hashes.
        return Objects.hash(startTime, startKind, startIndex, startSource, endTime, endKind, endIndex, endSource, startOffset, endOffset);
    }
}
