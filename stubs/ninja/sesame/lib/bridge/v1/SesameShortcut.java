// Stand-in for ninja.sesame.lib.bridge.v1.SesameShortcut (Sesame bridge library, served by no registry): a shortcut that the Sesame app hands over.
package ninja.sesame.lib.bridge.v1;

import android.net.Uri;

import java.util.List;

public class SesameShortcut {
    public final String id;
    /** The kind of shortcut, for example "suggestion" or "quickSearch". */
    public final String type;
    public final String packageName;
    /** A flattened ComponentName, or null. */
    public final String componentName;
    public final List<ShortcutAction> actions;
    /** Where the Sesame app serves the shortcut's icon, or null. */
    public final Uri iconUri;
    /** The shortcut's label as plain text. */
    public final String plainLabel;

    public SesameShortcut(String id, String type, String packageName, String componentName, List<ShortcutAction> actions,
            Uri iconUri, String plainLabel) {
        this.id = id;
        this.type = type;
        this.packageName = packageName;
        this.componentName = componentName;
        this.actions = actions;
        this.iconUri = iconUri;
        this.plainLabel = plainLabel;
    }
}
