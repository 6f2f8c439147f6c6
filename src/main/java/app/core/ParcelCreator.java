/*
 * Rebuilds one of four value types from a parcel in the SafeParcelable field format, the type
 * fixed by the selector given when the creator is made. createFromParcel learns from the object
 * header where the object ends, passes the parcel and that end to the reader for the selector,
 * then checks that the parcel stopped exactly there. Each reader walks the field headers up to
 * that end, keeping one local per field at its default, and builds the object once after the loop.
 * newArray picks the element type by the same selector.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creator for several SafeParcelable types, chosen by the selector: 6
 * {@link ExitInfoParcel}, 8 {@link ConnectionRequest}, 19 {@link FlagParcelable}, 26
 * {@link SafeParcelRecord}. Each reads the fields by the ids its type writes them under and
 * skips ids it does not know.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's life; createFromParcel and newArray both switch on it, and only 6,
     * 8, 19 and 26 are accepted.
     */
    public final int selector;

    public ParcelCreator(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The object header is read before the selector is checked, so with an unknown selector it
        // is already consumed when the default branch throws; end is the position where this
        // object's data stops.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Object result;
        switch (this.selector) {
            case 6:
                result = readExitInfo(parcel, end);
                break;
            case 8:
                result = readConnectionRequest(parcel, end);
                break;
            case 19:
                result = readFlag(parcel, end);
                break;
            case 26:
                result = readRecord(parcel, end);
                break;
            default:
                throw new IllegalStateException("No parcelable for selector " + this.selector);
        }
        // Throws unless the reader stopped exactly at end, so a field that overran the object's
        // declared size is reported rather than leaving the parcel positioned inside the next
        // value.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return result;
    }

    /**
     * Its cases must match those of createFromParcel, so that arrays hold the same type this
     * creator reads.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.selector) {
            case 6:
                return new ExitInfoParcel[size];
            case 8:
                return new ConnectionRequest[size];
            case 19:
                return new FlagParcelable[size];
            case 26:
                return new SafeParcelRecord[size];
            default:
                throw new IllegalStateException("No parcelable for selector " + this.selector);
        }
    }

    /**
     * Fields missing from the parcel keep these defaults. A parcel carrying only ids 1 and 3
     * yields a timestamp and the active flag, with every string and the bundle left null.
     */
    private static ExitInfoParcel readExitInfo(Parcel parcel, int end) {
        long timestamp = 0;
        long duration = 0;
        boolean active = false;
        String key = null;
        String label = null;
        String value = null;
        Bundle extras = null;
        String payload = null;
        // Each pass reads one field header and consumes that field's bytes, whether it is read or
        // skipped, so the position advances toward end; a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 2: duration = SafeParcelReader.readLong(parcel, header); break;
                case 3: active = SafeParcelReader.readBoolean(parcel, header); break;
                case 4: key = SafeParcelReader.createString(parcel, header); break;
                case 5: label = SafeParcelReader.createString(parcel, header); break;
                case 6: value = SafeParcelReader.createString(parcel, header); break;
                case 7: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 8: payload = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        return new ExitInfoParcel(timestamp, duration, active, key, label, value, extras, payload);
    }

    /**
     * Ids 1 to 4 and 6 are read; id 5, like any other unlisted id, falls to the default case and
     * is skipped.
     */
    private static ConnectionRequest readConnectionRequest(Parcel parcel, int end) {
        int version = 0;
        IBinder callback = null;
        IBinder token = null;
        PendingIntent pendingIntent = null;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: version = SafeParcelReader.readInt(parcel, header); break;
                case 2: callback = SafeParcelReader.readIBinder(parcel, header); break;
                case 3: token = SafeParcelReader.readIBinder(parcel, header); break;
                case 4: pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                case 6: tag = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        return new ConnectionRequest(version, callback, token, pendingIntent, tag);
    }

    /**
     * A parcel with no field 1 gives a FlagParcelable whose enabled is false.
     */
    private static FlagParcelable readFlag(Parcel parcel, int end) {
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        return new FlagParcelable(enabled);
    }

    /**
     * Same default-and-overwrite rules as readExitInfo: the byte array, strings and bundle stay
     * null when their ids are absent, and the numeric fields stay 0.
     */
    private static SafeParcelRecord readRecord(Parcel parcel, int end) {
        long timestamp = 0;
        byte[] payload = null;
        String tag = null;
        Bundle extras = null;
        int flags = 0;
        long expiresAt = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 2: payload = SafeParcelReader.createByteArray(parcel, header); break;
                case 3: tag = SafeParcelReader.createString(parcel, header); break;
                case 4: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 5: flags = SafeParcelReader.readInt(parcel, header); break;
                case 6: expiresAt = SafeParcelReader.readLong(parcel, header); break;
                case 7: label = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        return new SafeParcelRecord(timestamp, payload, tag, extras, flags, expiresAt, label);
    }
}
