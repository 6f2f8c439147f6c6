package app.core;

import android.os.UserHandle;

/** A user profile: its serial number (id, as the App rows' user column holds it) and its handle. */
public final class ProfileHandle {
    public final long id;
    public final UserHandle handle;

    public ProfileHandle(long id, UserHandle handle) {
        this.id = id;
        this.handle = handle;
    }
}
