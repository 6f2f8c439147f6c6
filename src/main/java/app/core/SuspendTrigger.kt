/*
 * Lets a Trigger be fired from a suspend function.
 */
package app.core

class SuspendTrigger(private val trigger: Trigger) {
    suspend fun run() {
        trigger.fire()
    }
}
