package core;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the start loads ahead of the home screen: the launcher activities the package manager
 * lists and their labels, filled in by EarlyLoader and StartupPrefetcher.
 */
public final class PreloadedCache {

    /** The MAIN/LAUNCHER activities, empty until the first load is done. */
    public volatile List<ResolveInfo> launcherActivities = Collections.emptyList();
    public final ConcurrentHashMap<ComponentName, CharSequence> labels = new ConcurrentHashMap<>();

    /** The preloaded label of component, or null when it is not loaded (yet). */
    public CharSequence label(ComponentName component) {
        return labels.get(component);
    }
}
