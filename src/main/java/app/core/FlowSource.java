package app.core;

import android.content.ComponentName;
import android.os.UserHandle;

/** Where a widget comes from: its provider's component (packageName) in a user profile. */
public final class FlowSource {
    public final ComponentName packageName;
    public final UserHandle user;

    public FlowSource(ComponentName packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }
}
