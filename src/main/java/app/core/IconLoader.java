package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * The icon loader as registered in the dependency module; users resolve it by this type and hand
 * it on.
 */
public interface IconLoader {
    /** The icon it loads; null for a loader that has none to load. */
    default Drawable loadIcon(Context context) {
        return null;
    }

    /** The loader of entry's own icon (its activity's, whatever icon pack is chosen). */
    static IconLoader of(AppEntry entry) {
        return new IconLoader() {
            @Override
            public Drawable loadIcon(Context context) {
                try {
                    return context.getPackageManager().getActivityIcon(entry.component);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
        };
    }
}
