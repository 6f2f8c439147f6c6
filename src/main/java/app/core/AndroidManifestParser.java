package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Reads what the app's manifest declares: whether one of its own activities takes Home intents,
 * so that it can be chosen as the default home app.
 */
public final class AndroidManifestParser {
    public boolean declaresHomeActivity(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, PackageManager.MATCH_ALL)) {
            if (info.activityInfo != null) {
                return true;
            }
        }
        return false;
    }
}
