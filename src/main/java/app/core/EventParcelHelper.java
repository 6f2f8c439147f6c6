package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads an {@link EventParcel} back in the order {@link EventParcel#writeToParcel} wrote it. */
public final class EventParcelHelper implements Parcelable.Creator<EventParcel> {
    /** Read by the senders only to load this class before they write an event. */
    public static int tag;

    @Override
    public EventParcel createFromParcel(Parcel parcel) {
        String name = parcel.readString();
        return new EventParcel(name, parcel.readBundle(EventParcel.class.getClassLoader()));
    }

    @Override
    public EventParcel[] newArray(int size) {
        return new EventParcel[size];
    }
}
