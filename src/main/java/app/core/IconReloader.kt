package app.core

import core.HomeFeedTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Reloads the icons the launcher shows: forgets those its items loaded, then the app drawer and
 * the home page load their rows again, each item its icon anew.
 */
class IconReloader(private val scope: CoroutineScope) : IconRefresher {
    override fun requestRefresh(reason: Int) {
        // Posted, so that whoever asks (the theme manager telling its listeners) goes on at once.
        scope.launch {
            IconPackIcons.forgetIcons()
            GlobalContext.get().get<ScreenNavigator>().changeListener?.refreshItems()
            HomeFeedTask(null).run(this)
        }
    }
}
