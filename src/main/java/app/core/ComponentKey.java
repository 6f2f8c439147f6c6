package app.core;

import android.content.ComponentName;

/**
 * An activity component of one user profile, the profile given by its serial number (as the App
 * table stores it); equal when both parts are equal.
 */
public final class ComponentKey {

    public final ComponentName componentName;
    public final long userSerial;

    public ComponentKey(ComponentName componentName, long userSerial) {
        this.componentName = componentName;
        this.userSerial = userSerial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey that = (ComponentKey) o;
        return userSerial == that.userSerial && componentName.equals(that.componentName);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + Long.hashCode(userSerial);
    }

    @Override
    public String toString() {
        return componentName.flattenToShortString() + "#" + userSerial;
    }
}
