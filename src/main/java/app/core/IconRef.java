package app.core;

import android.content.Intent;

/**
 * The icon of an {@link AppInfo}: a drawable resource named within a package.
 */
public class IconRef extends Intent.ShortcutIconResource {
}
