package app.core;

import android.content.pm.PackageManager;
import android.os.UserHandle;

/** The item a feature sheet is on: its label, the user it belongs to and the package manager that knows it. */
public final class ItemState {
    public final CharSequence label;
    public final UserHandle user;
    public final PackageManager packageManager;

    public ItemState(CharSequence label, UserHandle user, PackageManager packageManager) {
        this.label = label;
        this.user = user;
        this.packageManager = packageManager;
    }
}
