/*
 * Immutable pair of an integer code and a name that can be written to a Parcel. Equality requires
 * both fields to match. The hash uses only the code, which stays consistent because equal tags
 * share a code.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTag
extends ParcelableBase {
    /**
     * Parcelable requires this public static CREATOR field to rebuild tags from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableTag> CREATOR = new ParcelableTagCreator(24);
    public final int code;
    public final String name;

    public ParcelableTag(String name, int code) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ParcelableTag)) {
            return false;
        }
        ParcelableTag other = (ParcelableTag)object;
        if (other.code != this.code) return false;
        if (!Objects2.equal(other.name, this.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Example: code 7 and name "home" give "7:home"; a null name prints as "null".
        stringBuilder.append(this.code);
        stringBuilder.append(":");
        stringBuilder.append(this.name);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here is closed by finishObjectHeader using its returned start
        // position. Field 1 holds the code and field 2 the name.
        int headerStart = Objects2.beginObjectHeader(parcel, 20293);
        Objects2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        Objects2.writeString(parcel, 2, this.name);
        Objects2.finishObjectHeader(parcel, headerStart);
    }
}
