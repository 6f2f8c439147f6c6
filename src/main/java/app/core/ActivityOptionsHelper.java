/*
 * Static helper forwarding a share-identity flag to the ActivityOptions passed as its first
 * argument.
 */
package app.core;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static void setShareIdentityEnabled(ActivityOptions $this$setShareIdentityEnabled, boolean shareIdentity) {
        $this$setShareIdentityEnabled.setShareIdentityEnabled(shareIdentity);
    }
}
