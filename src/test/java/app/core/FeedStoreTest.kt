/*
 * Exercises FeedStore over a fresh in-memory Room database. It adds keys to the home feed and to
 * feed 5, then checks order, de-duplication and that the feeds stay separate. It also checks that
 * removing a key and adding it again moves it to the end.
 */
package app.core

import androidx.room.Room
import dralalio.launcher.savesystem.Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A feed keeps its items in order, each once and apart from other feeds; an item removed and added again goes last. */
@RunWith(RobolectricTestRunner::class)
class FeedStoreTest {
    @Test
    fun itemsKeepTheirOrderOnceEachAndAReaddedOneGoesLast() {
        // The database is in memory and allows main-thread queries, so the test can call FeedStore
        // directly on its own thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
            .allowMainThreadQueries().build()
        val feeds = FeedStore(database)
        val (a, b, c) = listOf(IconSize(1, 0), IconSize(2, 0), IconSize(3, 2))
        // Key a is added twice, but the feed keeps only its first place: the result is a, b, c.
        for (key in listOf(a, b, c, a)) feeds.addItem(FeedStore.HOME, key)
        // Key b goes into feed 5 as well. The home feed is unaffected, and feed 5 holds only b.
        feeds.addItem(5, b)
        assertEquals(keys(listOf(a, b, c)), keys(feeds.getItems(FeedStore.HOME)))

        feeds.removeItem(FeedStore.HOME, b)
        feeds.addItem(FeedStore.HOME, b)
        assertEquals(keys(listOf(a, c, b)), keys(feeds.getItems(FeedStore.HOME)))
        assertEquals(keys(listOf(b)), keys(feeds.getItems(5)))
    }

    /**
     * Items are compared as (id, type) pairs, so the check does not depend on how IconSize defines
     * equality.
     */
    private fun keys(items: List<IconSize>) = items.map { it.id to it.type }
}
