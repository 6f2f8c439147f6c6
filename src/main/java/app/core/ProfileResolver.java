package app.core;

import android.os.UserHandle;

/** Tells which kind of profile a user handle belongs to. */
public interface ProfileResolver {
    ProfileType getProfileType(UserHandle handle);
}
