/*
 * Carries a query string and its option bundle across processes as a Parcelable. writeToParcel
 * writes the string and then the bundle, so CREATOR has to read them back in that same order.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A query sent to the query service, which answers through a callback binder. */
public final class QueryRequest implements Parcelable {
    public static final Parcelable.Creator<QueryRequest> CREATOR = new CallbackParcelHelper();

    public final String query;
    public final Bundle options;

    public QueryRequest(String query, Bundle options) {
        this.query = query;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(query);
        parcel.writeBundle(options);
    }
}
