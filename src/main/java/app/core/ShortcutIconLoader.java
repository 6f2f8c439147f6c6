package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads a shortcut's icon from the address it gives (a content or file URI); where it gives none,
 * or none can be read, the icon of the app that publishes it.
 */
public final class ShortcutIconLoader {
    public final Context context;

    public ShortcutIconLoader(Context context) {
        this.context = context;
    }

    /** The icon, named after the shortcut's label; null when neither the URI nor the app has one. */
    public Drawable loadIcon(Uri iconUri, String label, String packageName) {
        if (iconUri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(iconUri)) {
                Drawable icon = Drawable.createFromStream(in, label);
                if (icon != null) {
                    return icon;
                }
            } catch (Exception ignored) {
                // unreadable: the app's icon below
            }
        }
        if (packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
