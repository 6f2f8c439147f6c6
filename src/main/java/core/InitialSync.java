/*
 * The constructor only queues the receiver's registration as a preload job, so package broadcasts
 * are heard once the registry has started, on its preload thread. Each broadcast drops that
 * package's labels from the cache and registers the two reload jobs. The registry has started by
 * then, so they run at once and in that order: activities, then labels.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Brings the preloaded cache in step with the installed apps: once the first loads are done, an
 * app installed, removed or changed drops its labels and the loads run again.
 */
public final class InitialSync extends BroadcastReceiver {

    public final Context context;
    public final PreloadRegistry registry;
    public final PreloadedCache cache;
    public final EarlyLoader loader;
    public final StartupPrefetcher prefetcher;

    public InitialSync(Context context, PreloadRegistry registry, PreloadedCache cache, EarlyLoader loader,
            StartupPrefetcher prefetcher) {
        this.context = context;
        this.registry = registry;
        this.cache = cache;
        this.loader = loader;
        this.prefetcher = prefetcher;
        registry.register("package sync", this::listen);
    }

    void listen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // A package URI's scheme-specific part is the package name, for example package:a.b gives
        // a.b; without data, no label is removed but the reloads still run.
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        if (packageName != null) {
            // ConcurrentHashMap's key set allows removal while it is iterated, so entries can be
            // dropped inside this loop.
            for (ComponentName component : cache.labels.keySet()) {
                if (component.getPackageName().equals(packageName)) {
                    cache.labels.remove(component);
                }
            }
        }
        registry.register("launcher activities", loader::load);
        registry.register("labels", prefetcher::prefetchLabels);
    }
}
