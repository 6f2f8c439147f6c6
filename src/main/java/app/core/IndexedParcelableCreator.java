/*
 * Rebuilds a TokenBindingStatus from a parcel in the SafeParcelable layout and makes arrays of
 * that type; both methods serve only selector 19 and throw IllegalStateException for any other.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creator for SafeParcelable types, chosen by the selector: 19
 * {@link TokenBindingStatus} (status as field 2, detail as field 3). Ids it does not know are
 * skipped.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final int selector;

    public IndexedParcelableCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.selector != 19) {
            throw new IllegalStateException("No parcelable for selector " + this.selector);
        }
        // The returned position marks where this object's fields end, so the loop reads field
        // headers until the data position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its value null in the built status.
        String status = null;
        String detail = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: status = SafeParcelReader.createString(parcel, header); break;
                case 3: detail = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenBindingStatus(status, detail);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.selector != 19) {
            throw new IllegalStateException("No parcelable for selector " + this.selector);
        }
        return new TokenBindingStatus[size];
    }
}
