// Stand-in for androidx.android.core.tasks.auth.MainListSpinner, an outside check of the app's signature that no registry serves.
package androidx.android.core.tasks.auth;

import android.content.Context;

/**
 * The outside signature check HomeActivity calls on resume. The check itself is not available:
 * this stand-in decodes nothing, holds no key and never reports a pass.
 */
public final class MainListSpinner {

    private MainListSpinner() {
    }

    /** Takes the activity and its encoded value; without the real check nothing is verified or reported. */
    public static void onCreate(Context context, String encoded) {
    }
}
