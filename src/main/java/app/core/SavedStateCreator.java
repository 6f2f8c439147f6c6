/*
 * Rebuilds a view's saved state from a parcel, choosing the class by the selector fixed at
 * construction, and makes arrays of that same class. Both methods switch on the same three values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for the view saved states, chosen by the selector: 5 {@link EnabledState},
 * 6 {@link ParcelableState}, 9 {@link SideSheetSavedState}.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int selector;

    public SavedStateCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // A selector other than 5, 6 or 9 throws here instead of returning null.
        switch (this.selector) {
            case 5:
                return new EnabledState(parcel, classLoader);
            case 6:
                return new ParcelableState(parcel, classLoader);
            case 9:
                return new SideSheetSavedState(parcel, classLoader);
            default:
                throw new IllegalStateException("No saved state for selector " + this.selector);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on to the state's constructor.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // These cases must stay in step with createFromParcel, so an array always matches the
        // class that is built.
        switch (this.selector) {
            case 5:
                return new EnabledState[size];
            case 6:
                return new ParcelableState[size];
            case 9:
                return new SideSheetSavedState[size];
            default:
                throw new IllegalStateException("No saved state for selector " + this.selector);
        }
    }
}
