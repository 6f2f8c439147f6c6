package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import org.koin.java.KoinJavaComponent;

import java.util.LinkedHashSet;
import java.util.Set;

/** The launcher's settings as the jobs that read and record them take them: the app's context and its preferences. */
public final class LauncherSettingsContext {
    public final Context context;
    public final SharedPreferences preferences;

    public LauncherSettingsContext(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /** The packages of the launchable apps installed (their MAIN/LAUNCHER activities). */
    public Set<String> loadPackageNames() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> names = new LinkedHashSet<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            names.add(info.activityInfo.packageName);
        }
        return names;
    }

    /** Has the launcher show its items anew after a settings step; mode is the reason (2: the icon pack changed). */
    public void refresh(int mode) {
        ((IconRefresher) KoinJavaComponent.get(IconRefresher.class)).requestRefresh(mode);
    }
}
