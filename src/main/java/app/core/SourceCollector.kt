package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Takes a flow's values for owner, picked by kind: 0 gives the battery receiver's agenda its status
 * line, on the main thread (the agenda's listeners bind views).
 */
class SourceCollector(private val kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = when (kind) {
        0 -> withContext(Dispatchers.Main.immediate) {
            (owner as BatteryLevelReceiver).receiverRegistry.setStatus(value as StatusInfo?)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
