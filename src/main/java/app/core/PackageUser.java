/*
 * Value pair of a package name and a user handle, equal when both parts are equal.
 */
package app.core;

import android.os.UserHandle;

public final class PackageUser {
  public final String packageName;
  public final UserHandle user;

  public PackageUser(String str, UserHandle userHandle) {
    this.packageName = str;
    this.user = userHandle;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PackageUser)) {
      return false;
    }
    PackageUser otherUser = (PackageUser) obj;
    String other = otherUser.packageName;
    // Both parts must match, with nulls compared through Objects2.equals.
    return !Objects2.equals(this.packageName, other) ? false : Objects2.equals(this.user, otherUser.user);
  }

  @Override
  public final int hashCode() {
    // Hashing requires a non-null packageName; a null user adds 0.
    int hashCode = this.packageName.hashCode() * 31;
    Object obj = this.user;
    return hashCode + (obj == null ? 0 : obj.hashCode());
  }

  @Override
  public final String toString() {
    // The text form masks the package name and shows only the user.
    return "Pu(p=***, u=" + this.user + ')';
  }
}
