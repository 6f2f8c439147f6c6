package app.core;

import java.util.Objects;

/** A package of one user (an app's key): equal when both the package name and the user match. */
public final class PackageUserKey implements ItemKey {
    public final String packageName;
    /** The user: a UserHandle, or the user's serial number where it is stored. */
    public final Object user;

    public PackageUserKey(String packageName, Object user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageUserKey)) {
            return false;
        }
        PackageUserKey that = (PackageUserKey) other;
        return Objects.equals(packageName, that.packageName) && Objects.equals(user, that.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, user);
    }

    @Override
    public String toString() {
        return "PackageUserKey(packageName=" + packageName + ", user=" + user + ")";
    }
}
