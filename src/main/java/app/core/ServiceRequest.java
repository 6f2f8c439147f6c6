package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A request sent one-way to the request service; its result comes back through a binder. */
public final class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new Parcelable.Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel parcel) {
            return new ServiceRequest(parcel.readBundle(ServiceRequest.class.getClassLoader()));
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };

    public final Bundle arguments;

    public ServiceRequest(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * Marks the request as asking for a fresh result: its arguments carry the time of the refresh,
     * so the service answers it anew rather than from an earlier answer.
     */
    public void refresh() {
        arguments.putLong("refreshed_at", System.currentTimeMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(arguments);
    }
}
