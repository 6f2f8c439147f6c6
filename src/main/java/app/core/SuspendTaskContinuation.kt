/*
 * Runs the owner's task inside its scope's safeRun call.
 */
package app.core

private suspend fun suspendTaskContinuation(owner: TaskOwner) {
    owner.scope.safeRun {
        owner.task()
    }
}
