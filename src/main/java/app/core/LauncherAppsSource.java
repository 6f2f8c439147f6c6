package app.core;

import android.content.pm.LauncherActivityInfo;

import java.util.List;

/** Where the launcher activities of all user profiles are listed. */
public interface LauncherAppsSource {
    List<LauncherActivityInfo> getActivityList();
}
