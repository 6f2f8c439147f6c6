/*
 * Wraps a non-null PendingIntent so it can travel through a Parcel in the SafeParcelable layout.
 * equals and hashCode are both based on that intent alone. writeToParcel opens a header, writes
 * the intent as field 1, and then closes the header at the start position it was given.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class PendingIntentParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new ParcelableCreator(13);
    public final PendingIntent pendingIntent;

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        Assertions.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingIntentParcelable)) {
            return false;
        }
        return StringUtils.equal(this.pendingIntent, ((PendingIntentParcelable) obj).pendingIntent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = StringUtils.beginHeader(parcel, 20293);
        // The caller's parcel flags i are passed on unchanged for writing the PendingIntent.
        StringUtils.writeParcelable(parcel, 1, this.pendingIntent, i);
        StringUtils.finishHeader(parcel, headerStart);
    }
}
