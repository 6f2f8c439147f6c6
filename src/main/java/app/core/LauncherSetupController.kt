package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Follows how the launcher is set up as the default home screen ([defaultLauncherTrialState]):
 * each [start] runs [LauncherSetupJob], which loads the state off the main thread
 * ([LauncherSetupLoadTask]) and then hands a changed state on ([LauncherSetupRefreshTask]) to
 * [onChange], on [scope]. The home screen starts it when it comes to the front, so that a home
 * app chosen in the system's settings shows at once.
 */
class LauncherSetupController(
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    private val onChange: () -> Unit,
) {
    /** The refresh job last started; the next run cancels it first. */
    @JvmField var refreshJob: Job? = null
    /** The state the last load found; null before the first load. */
    @Volatile @JvmField var loaded: ReminderEligibility? = null
    /** The state last handed on. */
    @JvmField var shown: ReminderEligibility? = null

    fun start(): Job = CoroutineLauncher.launch(scope, null, LauncherSetupJob(this, null), 3)

    /** Called by the refresh task: hands the loaded state on when it differs from the one shown. */
    fun refresh() {
        val state = loaded ?: return
        if (state != shown) {
            val first = shown == null
            shown = state
            if (!first) onChange()
        }
    }
}

/** Loads the launcher's default-home state into [owner] (run on the IO dispatcher). */
class LauncherSetupLoadTask(private val owner: LauncherSetupController, @Suppress("UNUSED_PARAMETER") completion: Continuation2?) :
    core.CoroutineTask() {
    override suspend fun run(scope: CoroutineScope) {
        owner.loaded = defaultLauncherTrialState(owner.context)
    }
}

/** Hands the state [LauncherSetupLoadTask] loaded on to [owner]'s listener, in its scope. */
class LauncherSetupRefreshTask(private val owner: LauncherSetupController, @Suppress("UNUSED_PARAMETER") completion: Continuation2?) :
    core.CoroutineTask() {
    override suspend fun run(scope: CoroutineScope) {
        owner.refresh()
    }
}
