package app.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in takes the stored purchases in the chained order (no remote flag set): the newest
 * unverified purchase is kept whatever order they come in, and a verified one, taken after them,
 * drops the one kept under its token.
 */
@RunWith(RobolectricTestRunner::class)
class SortPurchasesTest {
    private fun record(token: String, time: Long, flags: Int) = TaggedRecord(token, "lifetime", time, "order", null, flags)

    @Test
    fun theNewestUnverifiedPurchaseIsKeptUntilAVerifiedOneOfItsTokenComes() = runBlocking {
        val holder = ConfigHolder2(RemoteConfigReader(null))
        val newest = record("b", 300, 1025)
        SortPurchasesCoroutine(holder, listOf(newest, record("a", 100, 1025), record("c", 200, 1025)))
        assertEquals(newest, holder.current)

        SortPurchasesCoroutine(holder, listOf(record("b", 400, 1027), record("a", 100, 1025), newest))
        assertNull(holder.current)
    }
}
