package app.core;

import android.os.UserHandle;

/** The user profiles of the device with their serial numbers. */
public interface UserProfiles {

    /** The serial number of the profile, or -1 when it is unknown. */
    long getSerialNumber(UserHandle user);

    /** The profile the launcher runs in. */
    UserHandle getMainUser();

    /** The handles of the device's user profiles, the launcher's own first. */
    java.util.ArrayList<UserHandle> getProfileHandles();
}
