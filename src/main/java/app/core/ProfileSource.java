package app.core;

import android.os.Process;
import android.os.UserHandle;

/** The profile a feature sheet runs in: the handle of this app's user. */
public final class ProfileSource {
    public final UserHandle myHandle = Process.myUserHandle();
}
