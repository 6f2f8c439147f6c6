/*
 * Parcelable value that holds a version, two binders, a pending intent and a tag, and writes them
 * as numbered fields inside an object header. CREATOR reads them back through ParcelCreator with
 * selector 8.
 */
package app.core;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionRequest extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ParcelCreator(8);

    public final int version;

    public final IBinder callback;

    public final IBinder token;

    public final PendingIntent pendingIntent;

    public final String tag;

    public ConnectionRequest(int version, IBinder iBinder, IBinder iBinder2, PendingIntent pendingIntent, String str) {
        this.version = version;
        this.callback = iBinder;
        this.token = iBinder2;
        this.pendingIntent = pendingIntent;
        this.tag = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader takes the value returned here, so these two calls must pair around
        // all field writes.
        int objectHeader = Objects2.beginObjectHeader(parcel, 20293);
        // The int is written under field id 1 after an explicit header whose 4 matches the byte
        // size of the int.
        Objects2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        Objects2.writeIBinder(parcel, 2, this.callback);
        Objects2.writeIBinder(parcel, 3, this.token);
        Objects2.writeParcelable(parcel, 4, this.pendingIntent, flags);
        // Field ids run 1 to 4 and then 6, so readers must use the same ids.
        Objects2.writeString(parcel, 6, this.tag);
        Objects2.finishObjectHeader(parcel, objectHeader);
    }
}
