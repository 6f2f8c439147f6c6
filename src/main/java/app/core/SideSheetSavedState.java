/*
 * Saved state that adds one int, taken from SideSheetBehavior.getState, to the parent's state when
 * it is written to and restored from a Parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends BaseSavedState {
    public final int sheetEdge;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.sheetEdge = parcel.readInt();
    }

    public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.sheetEdge = sideSheetBehavior.getState();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The parent writes first and the int after it, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(out, flags);
        out.writeInt(this.sheetEdge);
    }

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(9);
}
