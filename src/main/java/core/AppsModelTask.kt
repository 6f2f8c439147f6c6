package core

import android.content.Context
import app.core.AppEntry
import app.core.AppRowsSync
import app.core.AppVoteItem
import app.core.LauncherModel2
import app.core.ScreenNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Loads the apps through the item model: [AppRowsSync] brings the App table in line with the
 * installed launcher activities and loads [LauncherModel2] from its rows; the model's apps, in its
 * order, go into [AppsModel.appsState] as a list of [AppEntry], and the app drawer, if made, loads
 * its rows again. [AppsModel.loadingState] is true while the load runs; the work itself runs on
 * [Dispatching.background].
 */
class AppsModelTask(val context: Context, val appsModel: AppsModel, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        appsModel.loadingState.value = true
        try {
            val koin = GlobalContext.get()
            val sync = koin.get<AppRowsSync>()
            val model = koin.get<LauncherModel2>()
            val apps = withContext(Dispatching.background) {
                sync.sync(scope)
                model.getSortedItems().filterIsInstance<AppVoteItem>().map {
                    AppEntry(it.key.componentName, it.key.user, it.getLabel(), it.record.lastUpdatedDate)
                }
            }
            appsModel.appsState.value = apps
            koin.get<ScreenNavigator>().changeListener?.refreshItems()
        } finally {
            appsModel.loadingState.value = false
        }
    }
}
