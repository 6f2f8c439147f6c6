package app.core;

import android.content.pm.LauncherApps;

/** App shortcuts through the system's {@link LauncherApps}. */
public final class ShortcutManagerImpl implements ShortcutManagerWrapper {
    public final LauncherApps launcherApps;

    public ShortcutManagerImpl(LauncherApps launcherApps) {
        this.launcherApps = launcherApps;
    }
}
