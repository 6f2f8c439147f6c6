/*
 * Holds a position, a gap direction, an unwanted-gap flag and per-span gap values, and writes them
 * to a Parcel in that order. CREATOR is the Parcelable.Creator that supplies instances from
 * parcels.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR =
            new FullSpanItemCreator(20);

    public int position;
    public int gapDir;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter=" + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.gapDir);
        // The boolean is written as an int: 1 for true, 0 for false.
        parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        // A null array and an empty array are both written as a single length of 0, so a reader
        // cannot tell them apart. Otherwise the explicit length comes before the array's own data.
        if (this.gapPerSpan != null && this.gapPerSpan.length > 0) {
            parcel.writeInt(this.gapPerSpan.length);
            parcel.writeIntArray(this.gapPerSpan);
        } else {
            parcel.writeInt(0);
        }
    }
}
