package app.core;

import android.os.UserHandle;

import java.util.HashSet;
import java.util.Set;

/**
 * The profiles whose apps the launcher hides: those in quiet mode (a locked private space or a
 * paused work profile), as they were when the filter was made.
 */
public final class ProfileFilter {
    private final Set<UserHandle> hidden = new HashSet<>();

    public ProfileFilter(ProfileManager manager) {
        for (UserHandle handle : manager.getProfileHandles()) {
            if (manager.isQuietModeEnabled(handle)) {
                hidden.add(handle);
            }
        }
    }

    public boolean isHidden(UserHandle handle) {
        return hidden.contains(handle);
    }
}
