package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps how far each of its jobs has got ([SpilledState], by job key) and takes a job on from
 * there: [step] does one step from a state and gives the next one, null when the job is done.
 */
class ResumableOwner(private val step: suspend (SpilledState) -> SpilledState?) {
    /** The saved states of the jobs not done, by key. */
    @JvmField val saved: MutableMap<String, SpilledState> = ConcurrentHashMap()

    companion object {
        /**
         * Runs the job of [state] (where null, the first one [owner] has saved) step by step until
         * it is done, saving each state reached, so that a job stopped midway goes on from its last
         * step; returns the key of the job done, null where there was none. Its saved state is a
         * [ResumableContinuation].
         */
        @JvmStatic
        suspend fun resume(owner: ResumableOwner, state: SpilledState?): String? {
            var current = state ?: owner.saved.values.firstOrNull() ?: return null
            val key = current.key
            while (true) {
                owner.saved[key] = current
                current = owner.step(current) ?: break
            }
            owner.saved.remove(key)
            return key
        }
    }
}
