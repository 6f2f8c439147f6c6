package core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Process
import app.core.AppEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the launcher activities the PackageManager lists (ACTION_MAIN with CATEGORY_LAUNCHER)
 * into [AppsModel.appsState] as a list of [AppEntry], sorted by label. [AppsModel.loadingState]
 * is true while the load runs; the query itself runs on [Dispatching.background].
 */
class AppsModelTask(val context: Context, val appsModel: AppsModel, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        appsModel.loadingState.value = true
        try {
            val apps = withContext(Dispatching.background) { loadApps() }
            appsModel.appsState.value = apps
        } finally {
            appsModel.loadingState.value = false
        }
    }

    private fun loadApps(): List<AppEntry> {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val user = Process.myUserHandle()
        val apps = ArrayList<AppEntry>()
        for (info in packageManager.queryIntentActivities(intent, 0)) {
            val activity = info.activityInfo ?: continue
            val component = ComponentName(activity.packageName, activity.name)
            // A package removed since the query has no info left; its broadcast starts another load.
            val updateTime = runCatching { packageManager.getPackageInfo(activity.packageName, 0).lastUpdateTime }
                .getOrDefault(0L)
            apps.add(AppEntry(component, user, info.loadLabel(packageManager).toString(), updateTime))
        }
        apps.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label })
        return apps
    }
}
