/*
 * Saved-state object that carries one extra Parcelable after the base state. Reading and writing
 * use the same order: base fields first, then the payload.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends BaseSavedState {

    public static final Parcelable.Creator<ParcelableState> CREATOR = new SavedStateCreator(6);
    public Parcelable payload;

    public ParcelableState(Parcelable parcel) {
        super(parcel);
    }

    public ParcelableState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Without a class loader, the one that loaded RecyclerView.LayoutManager is used for the
        // nested Parcelable.
        if (classLoader == null) {
            classLoader = RecyclerView.LayoutManager.class.getClassLoader();
        }
        payload = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last so it lines up with the read in the Parcel constructor.
        dest.writeParcelable(payload, 0);
    }
}
