package app.core;

import android.content.ComponentName;

import java.util.Objects;

/**
 * The key of an icon picked for an app, by its package and activity class (null: the app's own
 * component stands in); user is the profile it is for, null for the main one.
 */
public final class ComponentRef implements Collector {
    public final Object user;
    public final String packageName;
    public final String className;

    public ComponentRef(Object user, String packageName, String className) {
        this.user = user;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public ComponentName getComponent() {
        return packageName == null || className == null ? null : new ComponentName(packageName, className);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComponentRef)) {
            return false;
        }
        ComponentRef ref = (ComponentRef) other;
        return Objects.equals(user, ref.user) && Objects.equals(packageName, ref.packageName)
                && Objects.equals(className, ref.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user, packageName, className);
    }
}
