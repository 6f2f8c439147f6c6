package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a FullSpanItem back in the order writeToParcel wrote it. kind is the creator's number
 * given by its caller.
 */
public final class FullSpanItemCreator implements Parcelable.Creator<FullSpanItem> {
    public final int kind;

    public FullSpanItemCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public FullSpanItem createFromParcel(Parcel parcel) {
        FullSpanItem item = new FullSpanItem();
        item.position = parcel.readInt();
        item.gapDir = parcel.readInt();
        item.hasUnwantedGapAfter = parcel.readInt() == 1;
        // The count written ahead of the array; 0 stands for no array.
        int length = parcel.readInt();
        if (length > 0) {
            item.gapPerSpan = new int[length];
            parcel.readIntArray(item.gapPerSpan);
        }
        return item;
    }

    @Override
    public FullSpanItem[] newArray(int size) {
        return new FullSpanItem[size];
    }
}
