package core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import org.koin.core.context.GlobalContext

/**
 * Keeps the home screen's apps in step with the installed ones while it is started; [ScopedTask]
 * runs it on each start and cancels it on each stop. A start after the first reloads the apps,
 * which may have changed while the activity was stopped, and so does each package change while
 * it stays started.
 */
class RepeatingTask(val activity: ComponentActivity, continuation: Continuation<*>?) : CoroutineTask() {

    /** How often the task has run, that is how often the activity was started. */
    var starts = 0

    override suspend fun run(scope: CoroutineScope) {
        val appsModel = GlobalContext.get().get<AppsModel>()
        if (starts++ > 0) {
            AppsModelTask(activity, appsModel, null).run(scope)
        }
        packageChanges(activity).conflate().collect {
            AppsModelTask(activity, appsModel, null).run(scope)
        }
    }

    /** The package added, removed and changed broadcasts, received while collected. */
    fun packageChanges(context: Context): Flow<Intent> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(intent)
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        filter.addDataScheme("package")
        context.registerReceiver(receiver, filter)
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
