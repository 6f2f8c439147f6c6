package app.core;

import android.os.UserHandle;
import android.util.LongSparseArray;

/** The user profiles by serial number. */
public final class TypeCache extends LongSparseArray<UserHandle> {

    /** A cache holding the entries of {@code source}, or an empty one when it is null. */
    public TypeCache(TypeCache source) {
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                put(source.keyAt(i), source.valueAt(i));
            }
        }
    }

    /** The profile with this serial number, or null when there is none. */
    public UserHandle getHandle(long serialNo) {
        return get(serialNo);
    }
}
