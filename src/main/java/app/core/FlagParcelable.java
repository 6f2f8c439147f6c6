/*
 * Wraps a single boolean flag as a Parcelable whose equality and hash depend only on that flag,
 * and writes the flag to a Parcel as one int field inside a header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends ParcelBase
{
	public static final Parcelable.Creator<FlagParcelable> CREATOR;
	public final boolean enabled;

	static {
		ParcelCreator instance = new ParcelCreator(19);
		CREATOR = instance;
	}

	public FlagParcelable(boolean flag) {
		Boolean flagBoolean = Boolean.valueOf(flag);
		this.enabled = flagBoolean;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean sameInstance;
		int enabled1;
		int enabled2;
		if (obj instanceof FlagParcelable) {
			FlagParcelable other = (FlagParcelable) obj;
			// The flags are compared as 1 or 0, so two distinct instances holding the same flag
			// are equal.
			enabled1 = this.enabled ? 1 : 0;
			enabled2 = other.enabled ? 1 : 0;
			if (enabled1 == enabled2) {
				sameInstance = true;
			} else {
				sameInstance = false;
			}
		} else {
			sameInstance = false;
		}
		return sameInstance;
	}

	@Override
	public final int hashCode() {
		Object[] values = new Object[1];
		Boolean enabled = this.enabled;
		values[0] = enabled;
		// Hashing a one-element array of the flag keeps the hash in step with equals: instances
		// with the same flag hash alike.
		int hashCode = Arrays.hashCode(values);
		return hashCode;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerSize = Objects2.beginHeader(parcel, 20293);
		int value = 1;
		Objects2.writeHeader(parcel, value, 4);
		// The flag goes out as 1 or 0 after its field header, and finishHeader must follow to
		// close the block that beginHeader opened.
		int enabled = this.enabled ? 1 : 0;
		parcel.writeInt(enabled);
		Objects2.finishHeader(parcel, headerSize);
	}
}
