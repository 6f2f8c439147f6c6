/*
 * Rebuilds a ParcelableTag from a SafeParcelable-format parcel, reading the object header first to
 * find where the object ends and checking afterwards that reading stopped exactly there.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creator of {@link ParcelableTag} (selector 24): reads the code from field 1 and the
 * name from field 2, skipping ids it does not know.
 */
public final class ParcelableTagCreator implements Parcelable.Creator {
    public final int selector;

    public ParcelableTagCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields leave code 0 and name null; a repeated id keeps the last value read.
        int code = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: code = SafeParcelReader.readInt(parcel, header); break;
                case 2: name = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the name before the code, the reverse of their field ids.
        return new ParcelableTag(name, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableTag[size];
    }
}
