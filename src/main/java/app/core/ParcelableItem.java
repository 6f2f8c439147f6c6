package app.core;

import android.os.Parcelable;

/**
 * An item that can be written to a Parcel (Android's Parcelable).
 */
public interface ParcelableItem extends Parcelable {
}
