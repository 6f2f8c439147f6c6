/*
 * Keys an activity component by its name and user profile, so the same activity in two profiles
 * gives two distinct keys. The equals and hashCode methods read the same two fields, which keeps
 * the class consistent for hash maps and sets.
 */
package core;

import android.content.ComponentName;
import android.os.UserHandle;

/** An activity component of one user profile; equal when both parts are equal. */
public final class ComponentKey {

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey that = (ComponentKey) o;
        // Both fields must be non-null, or this throws NullPointerException.
        return componentName.equals(that.componentName) && user.equals(that.user);
    }

    @Override
    public int hashCode() {
        // For example, a name hash of 2 and a user hash of 5 give 2 * 31 + 5 = 67.
        return componentName.hashCode() * 31 + user.hashCode();
    }
}
