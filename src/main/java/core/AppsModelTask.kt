package core

import android.content.Context
import app.core.AppEntry
import app.core.DatabaseUpdater
import app.core.AppVoteItem
import app.core.FeedStore
import app.core.LauncherModel2
import app.core.ScreenNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Loads the apps through the item model: a refresh ([DatabaseUpdater]) brings the App table in line
 * with the installed launcher activities and loads [LauncherModel2] from its rows; the model's apps, in its
 * order, go into [AppsModel.appsState] as a list of [AppEntry], and the app drawer, if made, loads
 * its rows again. [AppsModel.loadingState] is true while the load runs; the work itself runs on
 * [Dispatchers.IO].
 */
class AppsModelTask(val context: Context, val appsModel: AppsModel, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        appsModel.loadingState.value = true
        try {
            val koin = GlobalContext.get()
            val updater = koin.get<DatabaseUpdater> { parametersOf("apps load") }
            val model = koin.get<LauncherModel2>()
            val apps = withContext(Dispatchers.IO) {
                updater.refresh()
                model.getSortedItems().filterIsInstance<AppVoteItem>().map {
                    AppEntry(it.key.componentName, it.key.user, it.getLabel(), it.record.lastUpdatedDate)
                }
            }
            appsModel.appsState.value = apps
            koin.get<ScreenNavigator>().changeListener?.refreshItems()
            HomeFeedTask(null).run(scope)
        } finally {
            appsModel.loadingState.value = false
        }
    }
}

/**
 * Loads the home page's items: the keys of the [FeedStore.HOME] feed, each looked up in the item
 * model ([LauncherModel2.resolveAll]; an item it doesn't hold is left out, a hidden app stays, as
 * hiding takes an app out of the app list and search only), an
 * app as its [AppEntry]. They go to [ScreenNavigator.setHomeItems]; the read runs on
 * [Dispatchers.IO].
 */
class HomeFeedTask(continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val koin = GlobalContext.get()
        val feeds = koin.get<FeedStore>()
        val model = koin.get<LauncherModel2>()
        val items = withContext(Dispatchers.IO) {
            model.resolveAll(feeds.getItems(FeedStore.HOME), false).map {
                if (it is AppVoteItem) AppEntry(it.key.componentName, it.key.user, it.getLabel(), it.record.lastUpdatedDate) else it
            }
        }
        koin.get<ScreenNavigator>().setHomeItems(items)
    }
}
