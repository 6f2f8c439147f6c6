/*
 * Saved view state that adds one boolean flag, written as the int 1 or 0 after the parent state
 * and read back in that same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnabledState extends BaseSavedState {
    public static final Parcelable.Creator<EnabledState> CREATOR = new SavedStateCreator(5);
    public boolean enabled;

    public EnabledState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            EnabledState.class.getClassLoader();
        }
        // Must run after super has consumed its part of the parcel; any value other than 1
        // restores as false.
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public EnabledState(Parcelable parcelable) {
        super(parcelable);
    }
}
