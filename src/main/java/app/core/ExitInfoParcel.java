/*
 * Holds a record of two longs, a boolean, four strings and a Bundle in final fields, and writes
 * them to a Parcel as fields numbered 1 to 8 between a begin-header call and a finish-header call.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExitInfoParcel extends ParcelableBase {
    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel; here it is a
     * shared ParcelCreator.
     */
    public static final Parcelable.Creator<ExitInfoParcel> CREATOR = new ParcelCreator(6);

    public final boolean active;
    public final long duration;
    public final Bundle extras;
    public final String key;
    public final String label;
    public final String payload;
    public final long timestamp;
    public final String value;

    public ExitInfoParcel(long timestamp, long duration, boolean active, String key, String label, String value,
            Bundle extras, String payload) {
        this.timestamp = timestamp;
        this.duration = duration;
        this.active = active;
        this.key = key;
        this.label = label;
        this.value = value;
        this.extras = extras;
        this.payload = payload;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns a position that finishHeader needs at the end, so every field has to
        // be written between these two calls.
        int headerStart = Objects2.beginHeader(parcel, 20293);
        // Primitive fields write an explicit header whose size matches the value that follows: 8
        // for each long and 4 for the int. The strings and the Bundle use helpers that take only
        // the field id.
        Objects2.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        Objects2.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.duration);
        Objects2.writeFieldHeader(parcel, 3, 4);
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.active ? 1 : 0);
        Objects2.writeString(parcel, 4, this.key);
        Objects2.writeString(parcel, 5, this.label);
        Objects2.writeString(parcel, 6, this.value);
        Objects2.writeBundle(parcel, 7, this.extras);
        Objects2.writeString(parcel, 8, this.payload);
        Objects2.finishHeader(parcel, headerStart);
    }
}
