/*
 * Holds one record and writes it into a Parcel as seven numbered fields, enclosed by a header that
 * StringUtils begins and finishes. Only mLabel and mPayload can be reassigned after construction.
 * Android reads instances back through CREATOR.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelRecord extends SafeRecordBase
{
	public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new ParcelCreator(26);

	public String mLabel;
	public final long mTimestamp;
	public final String mTag;
	public final Bundle mExtras;
	public final int mFlags;
	public final long mExpiresAt;
	public byte[] mPayload;

	public SafeParcelRecord(long timestamp, byte[] payload, String tag,
	        Bundle extras, int flags, long expiresAt, String label)
	{
		mTimestamp = timestamp;
		mPayload = payload;
		mTag = tag;
		mExtras = extras;
		mFlags = flags;
		mExpiresAt = expiresAt;
		mLabel = label;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int commonFlags)
	{
		int header = StringUtils.beginHeader(parcel, 20293);
		// Fixed-size fields get an explicit header whose size matches the write that follows: 8
		// bytes for each long and 4 for the int.
		StringUtils.writeHeader(parcel, 1, 8);
		parcel.writeLong(mTimestamp);
		StringUtils.writeByteArray(parcel, 2, mPayload);
		StringUtils.writeString(parcel, 3, mTag);
		StringUtils.writeBundle(parcel, 4, mExtras);
		StringUtils.writeHeader(parcel, 5, 4);
		parcel.writeInt(mFlags);
		StringUtils.writeHeader(parcel, 6, 8);
		parcel.writeLong(mExpiresAt);
		StringUtils.writeString(parcel, 7, mLabel);
		// Closes the field block using the position returned by beginHeader, so both calls must
		// stay paired.
		StringUtils.finishHeader(parcel, header);
	}
}
