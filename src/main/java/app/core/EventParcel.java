/*
 * Carries an event's name and parameter bundle across a parcel, writing the name first and then
 * the bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An event sent to the event service: its name and its parameters. */
public final class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelHelper();

    public final String name;
    public final Bundle params;

    public EventParcel(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The name must go first because EventParcelHelper reads the string before the bundle.
        parcel.writeString(name);
        parcel.writeBundle(params);
    }
}
