package app.core;

import android.os.UserHandle;

/** The user (profile) a screen shows notifications and apps for. */
public final class UserRef {
    public final UserHandle user;

    public UserRef(UserHandle user) {
        this.user = user;
    }
}
