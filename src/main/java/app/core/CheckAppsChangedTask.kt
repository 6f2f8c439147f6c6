/*
 * Compares installed launcher activities with cached app rows and sorts component keys into four
 * sets. Installed activities are indexed by key first. Each cached row is then either checked
 * against its matching activity or, if it has none, classified by its flag bits and age. A
 * readiness check starts asynchronously up front, is awaited only for rows flagged 0x2, and is
 * cancelled at the end.
 */
package app.core

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Builds an AppChangeSet from installed launcher activities compared against cached App rows.
 */
class CheckAppsChangedTask(private val model: LauncherModel) {

    suspend fun run(scope: CoroutineScope): AppChangeSet {
        val manager = model.context.packageManager
        val appsReady = scope.async { model.awaitAppsReady() }
        // Defaults to 0 when no time has been stored, and is passed to checkChanged for every
        // matched row.
        val lastDbTime = model.prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)

        val cacheManager = model.cacheManager
        val infos = cacheManager.snapshots
        // The cast throws if the model's source is not a LauncherAppsSource.
        val launcherActivities: Collection<LauncherActivityInfo> =
            (model.source as LauncherAppsSource).getActivityList()
        val handles = HashMap<ComponentKey, LauncherActivityInfo>(launcherActivities.size)
        val groups = model.typeCache
        val launcherSeq = groups.snapshot()

        val keys = HashSet<ComponentKey>()
        val removeList = HashSet<ComponentKey>()
        val changeList = HashSet<ComponentKey>()
        val memoryOnly = HashSet<ComponentKey>()
        val now = System.currentTimeMillis()
        // Three days
        val cutoffTime = now - 259200000L
        // Fourteen days
        val deleteTime = now - 1209600000L
        // keys starts as every installed activity. Only unchanged matches are removed later, so
        // what remains is uncached, changed, or has no findable package.
        for (it in launcherActivities) {
            val key = ComponentKey(it.componentName, groups.getSerialNumber(it.user))
            keys.add(key)
            handles[key] = it
        }

        var complete = true
        for (info in infos) {
            val key = ComponentKey(
                ComponentName(info.packageName, info.className),
                info.user
            )
            val resHandle = handles[key]
            if (resHandle != null) {
                val pkg = PackageUtils.findPackage(manager, info.packageName)
                if (pkg != null && !LauncherModel.checkChanged(
                        resHandle, info, pkg, resHandle.user,
                        launcherSeq, lastDbTime, false
                    )
                ) {
                    keys.remove(key)
                }
                // Matched rows never reach the flag checks below.
                continue
            }
            // Entries flagged 0x2 are only classified once the async check succeeds
            if ((info.flags and 2) == 2) {
                if (!appsReady.await()) {
                    complete = false
                    continue
                }
            }
            // Flag 0x100 is tested first, so a row carrying both 0x100 and 0x200 can be hidden but
            // never removed.
            if ((info.flags and 0x100) == 0x100) {
                // Example: a row last updated four days ago falls before the three-day cutoff
                // (259200000 ms), so the entry is hidden.
                if (cutoffTime > info.lastUpdatedDate) {
                    memoryOnly.add(key)
                }
            } else if ((info.flags and 0x200) == 0x200) {
                // Example: a row updated fifteen days ago is older than the 1209600000 ms limit
                // and is removed, while one updated ten days ago is left out of every set.
                if (deleteTime > info.lastUpdatedDate) {
                    removeList.add(key)
                }
            } else {
                // Unflagged rows with no installed activity go to the disable set regardless of
                // age.
                changeList.add(key)
            }
        }
        // Stops the readiness job if no flagged row awaited it.
        appsReady.cancel()
        DebugLog.log(
            "CheckAppsChangedTask: upsert=" + keys + " disable=" + changeList +
                " hide=" + memoryOnly + " remove=" + removeList
        )
        return AppChangeSet(
            keys,
            removeList,
            changeList,
            memoryOnly,
            complete
        )
    }
}
