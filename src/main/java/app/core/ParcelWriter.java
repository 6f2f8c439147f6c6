package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes parcelables into binder request parcels in the layout the remote side reads. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** A 0 for a null value, else a 1 followed by the value's own parcel form. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** The same layout as writeParcelable. */
    public static void write(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }
}
