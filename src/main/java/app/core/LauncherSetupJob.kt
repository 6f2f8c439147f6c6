package app.core

import app.core.CoroutineState as CoroutineSingletons
import app.core.TwoArgFunction as Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Loads the setup data on the IO dispatcher, then restarts the owner's refresh job.
class LauncherSetupJob(val owner: LauncherSetupController, completion: Continuation<*>?) : SuspendLambda(2, completion), Function2 {

  var label: Int = 0

  override fun invoke(scope: Any?, completion: Any?): Any? {
    val launchScope = scope as CoroutineScope
    return (create(completion as Continuation<*>, launchScope) as LauncherSetupJob).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(value: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        val dispatchers = DispatcherDefaults.instance
        val io = Dispatchers.IO
        val loadTask = LauncherSetupLoadTask(owner, null)
        label = 1
        // The refresh job is replaced only after the load on IO has finished.
        if (CoroutineLauncher.withContext(io, loadTask, this) === suspended) return suspended
      }
      1 -> value.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    val previousJob = owner.refreshJob
    // Any earlier refresh job is cancelled first, so only one refresh job is running at a time.
    previousJob?.cancel(null)
    val refreshTask = LauncherSetupRefreshTask(owner, null)
    val scope = owner.scope
    // The new job is stored so that the next run of this job can cancel it.
    owner.refreshJob = CoroutineLauncher.launch(scope, null, refreshTask, 3)
    return Unit
  }

  override fun create(completion: Continuation<*>, scope: Any?): Continuation<*> {
    return LauncherSetupJob(owner, completion)
  }
}
