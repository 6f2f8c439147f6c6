package app.core;

import android.content.ComponentName;
import android.os.Process;
import android.os.UserHandle;

/**
 * An installed launcher activity as the app list shows it: its component, the user profile it
 * belongs to, its label and when its package was last updated (an update may bring a new icon).
 * Two entries are equal when component and user are equal.
 */
public final class AppEntry {

    public final ComponentName component;
    public final UserHandle user;
    public final String label;
    public final long updateTime;

    public AppEntry(ComponentName component, UserHandle user, String label, long updateTime) {
        this.component = component;
        this.user = user;
        this.label = label;
        this.updateTime = updateTime;
    }

    /** Whether the activity belongs to another profile than the one the launcher runs in. */
    public boolean isInWorkProfile() {
        return !user.equals(Process.myUserHandle());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppEntry)) return false;
        AppEntry that = (AppEntry) o;
        return component.equals(that.component) && user.equals(that.user);
    }

    @Override
    public int hashCode() {
        return component.hashCode() * 31 + user.hashCode();
    }

    @Override
    public String toString() {
        return "AppEntry(" + component.flattenToShortString() + ", " + label + ")";
    }

    /** The launcher activity of this entry: the entry itself, which holds its component and user. */
    public AppEntry getActivity() {
        return this;
    }
}
