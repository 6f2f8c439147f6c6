/*
 * Declares one factory method that builds a shortcut item for a package from a spec.
 */
package app.core;

import android.content.Context;

public interface ShortcutFactory {
    ShortcutItem createItem(Context context, String packageName, ShortcutSpec spec);
}
