package app.core;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * Makes a shortcut's icon: the loaded icon with the badge of the user's profile (none for the
 * main user), drawn grey while the shortcut is not enabled. It is its own provider.
 */
public final class DefaultIconFactory implements IconFactory, IconFactoryProvider {
    public final Context context;

    public DefaultIconFactory(Context context) {
        this.context = context;
    }

    @Override
    public IconFactory getFactory() {
        return this;
    }

    public Drawable build(Drawable icon, UserHandle user, boolean enabled) {
        if (icon == null) {
            return null;
        }
        Drawable badged = user == null ? icon : context.getPackageManager().getUserBadgedIcon(icon, user);
        if (!enabled) {
            ColorMatrix grey = new ColorMatrix();
            grey.setSaturation(0f);
            badged = badged.mutate();
            badged.setColorFilter(new ColorMatrixColorFilter(grey));
        }
        return badged;
    }
}
