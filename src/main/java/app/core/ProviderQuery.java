package app.core;

import android.os.UserHandle;

/** Which widget providers to list: those of one package in one user profile. */
public final class ProviderQuery {
    public final String packageName;
    public final UserHandle user;

    public ProviderQuery(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }
}
