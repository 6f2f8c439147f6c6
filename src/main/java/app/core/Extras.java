/*
 * Immutable key for a media period, made of its period UID plus ad group index, ad index, window
 * sequence number and next ad group index. The shorter constructors fill each unused index with
 * -1, and isAd checks only the ad group index against that -1. Equality and hashing use all five
 * fields, and copyWithPeriodUid returns this same object when the UID already matches.
 */
package app.core;

public final class Extras {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final Object periodUid;
    public final int nextAdGroupIndex;

    public Extras(Object obj, int i, int i2, long j, int i3) {
        this.periodUid = obj;
        this.adGroupIndex = i;
        this.adIndexInAdGroup = i2;
        this.windowSequenceNumber = j;
        this.nextAdGroupIndex = i3;
    }

    public Extras(long j, Object obj) {
        this(obj, -1, -1, j, -1);
    }

    public Extras(Object obj) {
        this(-1L, obj);
    }

    public Extras(int i, long j, Object obj) {
        this(obj, -1, -1, j, i);
    }

    public final boolean isAd() {
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        Extras extras = (Extras) obj;
        return this.periodUid.equals(extras.periodUid) && this.adGroupIndex == extras.adGroupIndex && this.adIndexInAdGroup == extras.adIndexInAdGroup && this.windowSequenceNumber == extras.windowSequenceNumber && this.nextAdGroupIndex == extras.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the UID hash plus 527 and folds in each later field with factor 31.
        // The int cast keeps only the low 32 bits of the sequence number.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }

    /**
     * Returning this on an equal UID avoids allocating a new object when nothing would change.
     */
    public final Extras copyWithPeriodUid(Object obj) {
        if (this.periodUid.equals(obj)) {
            return this;
        }
        return new Extras(obj, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }
}
