// Stand-in for ninja.sesame.lib.bridge.v1.SesameFrontend (Sesame bridge library, served by no registry): the link to the Sesame app. Without the library there is no Sesame app to reach: it never connects, reports no integration and hands over no shortcuts.
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;

import java.util.Collections;
import java.util.List;

public final class SesameFrontend {

    private static SesameInitOnComplete listener;

    private SesameFrontend() {}

    /** Asks for the link; the listener hears onDisconnect when it is ended. */
    public static synchronized void init(Context context, SesameInitOnComplete onComplete) {
        listener = onComplete;
    }

    public static synchronized void disconnect(Context context) {
        SesameInitOnComplete current = listener;
        listener = null;
        if (current != null) {
            current.onDisconnect();
        }
    }

    /** Whether the Sesame app is installed and allows the integration: never without the library. */
    public static boolean getIntegrationState(Context context) {
        return false;
    }

    /** The shortcuts Sesame last used for the component, at most limit of them. */
    public static List<SesameShortcut> getRecentComponentShortcuts(ComponentName component, boolean includeActions, int limit) {
        return Collections.emptyList();
    }

    /** The system shortcut Sesame publishes for the shortcut, or null. */
    public static ShortcutInfo getShortcutInfo(Context context, SesameShortcut shortcut) {
        return null;
    }
}
