/*
 * Runs as a two-argument coroutine body. invoke creates a fresh copy bound to the same owner and
 * starts it, and invokeSuspend then steps through label. The IO load must complete before the
 * refresh job is replaced.
 */
package app.core

import app.core.CoroutineState as CoroutineSingletons
import app.core.TwoArgFunction as Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Loads the setup data on the IO dispatcher, then restarts the owner's refresh job.
class LauncherSetupJob(val owner: LauncherSetupController, completion: Continuation<*>?) : SuspendLambda(2, completion), Function2 {

  var label: Int = 0

  /**
   * The scope is cast but create does not use it; every call gets a new instance.
   */
  override fun invoke(scope: Any?, completion: Any?): Any? {
    val launchScope = scope as CoroutineScope
    return (create(completion as Continuation<*>, launchScope) as LauncherSetupJob).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(value: Result<Any?>): Any? {
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        label = 1
        if (CoroutineLauncher.withContext(Dispatchers.IO, LauncherSetupLoadTask(owner, null), this) === suspended) return suspended
      }
      // Rethrows a failure from the IO load, so the refresh job is then left untouched.
      1 -> value.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Cancels the previous refresh job, if any, before the new one is stored in the same field.
    owner.refreshJob?.cancel(null)
    owner.refreshJob = CoroutineLauncher.launch(owner.scope, null, LauncherSetupRefreshTask(owner, null), 3)
    return Unit
  }

  override fun create(completion: Continuation<*>, scope: Any?): Continuation<*> {
    return LauncherSetupJob(owner, completion)
  }
}
