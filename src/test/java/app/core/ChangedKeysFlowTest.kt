/*
 * Checks that ChangedKeysFlow emits, for each array it receives, the set of keys whose watched
 * slots changed.
 */
package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangedKeysFlowTest {
    @Test
    fun emitsOnlyTheKeysWhoseSlotsChanged() = runBlocking {
        val emitted = ArrayList<Any?>()
        val upstream = object : FlowScope {
            override suspend fun emit(value: Any?) {
                emitted.add(value)
            }
        }
        // Key a watches slot 0 and b watches slot 2. The second array changes slots 1 and 2,
        // giving only b; the third changes only the unwatched slot 1, so nothing is emitted.
        val flow = ChangedKeysFlow(TextHolder("state"), upstream, arrayOf("a", "b"), intArrayOf(0, 2))
        flow.emit(intArrayOf(1, 1, 1))
        flow.emit(intArrayOf(1, 5, 2))
        flow.emit(intArrayOf(1, 9, 2))
        assertEquals(listOf<Any?>(setOf("a", "b"), setOf("b")), emitted)
    }
}
