/*
 * Rebuilds a PendingIntentParcelable from a SafeParcelable-format parcel when kind is 13; any
 * other kind makes both creator methods throw.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of the project's safe-parcelable classes, the class chosen by kind: 13 is
 * {@link PendingIntentParcelable} (field 1 the pending intent).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 13: {
                // The object header is read only inside this case, so an unknown kind throws
                // without consuming anything from the parcel.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // If field 1 is absent the result wraps a null pending intent; a repeated field 1
                // keeps the last one read.
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws unless reading stopped exactly at the object's declared end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PendingIntentParcelable(pendingIntent);
            }
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 13:
                return new PendingIntentParcelable[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + this.kind);
        }
    }
}
