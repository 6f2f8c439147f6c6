package core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Registers the prefetch of the launcher activities' labels, which the package manager reads from
 * each app's resources. It runs after EarlyLoader's load, which is registered before it.
 */
public final class StartupPrefetcher {

    public final Context context;
    public final PreloadedCache cache;

    public StartupPrefetcher(Context context, PreloadRegistry registry, PreloadedCache cache) {
        this.context = context;
        this.cache = cache;
        registry.register("labels", this::prefetchLabels);
    }

    /** Loads the labels not in the cache yet. */
    public void prefetchLabels() {
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo info : cache.launcherActivities) {
            ActivityInfo activity = info.activityInfo;
            ComponentName component = new ComponentName(activity.packageName, activity.name);
            if (!cache.labels.containsKey(component)) {
                cache.labels.put(component, info.loadLabel(packageManager));
            }
        }
    }
}
