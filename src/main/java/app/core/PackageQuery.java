package app.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Package manager queries. */
public final class PackageQuery {
    private PackageQuery() {
    }

    /** The activities that answer the intent, with the PackageManager flags given. */
    public static List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
        return pm.queryIntentActivities(intent, flags);
    }
}
