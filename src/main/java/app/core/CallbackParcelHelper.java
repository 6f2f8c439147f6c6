package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link QueryRequest}, the body of the calls answered through a callback binder, back in
 * the order it was written.
 */
public final class CallbackParcelHelper implements Parcelable.Creator<QueryRequest> {
    /** Read by the senders only to load this class before they write a request. */
    public static int tag;

    @Override
    public QueryRequest createFromParcel(Parcel parcel) {
        String query = parcel.readString();
        return new QueryRequest(query, parcel.readBundle(QueryRequest.class.getClassLoader()));
    }

    @Override
    public QueryRequest[] newArray(int size) {
        return new QueryRequest[size];
    }
}
