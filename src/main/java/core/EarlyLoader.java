package core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Registers the early load of the launcher activities (MAIN/LAUNCHER) into the preloaded cache. */
public final class EarlyLoader {

    public final Context context;
    public final PreloadedCache cache;

    public EarlyLoader(Context context, PreloadRegistry registry, PreloadedCache cache) {
        this.context = context;
        this.cache = cache;
        registry.register("launcher activities", this::load);
    }

    /** Queries the package manager; also called again when packages change. */
    public void load() {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        cache.launcherActivities = activities;
    }
}
