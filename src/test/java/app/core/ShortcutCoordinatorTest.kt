/*
 * Sets up the shadow LauncherApps with one dynamic shortcut, "compose", and passes syncShortcuts
 * two pinned items of this package. The item the system knows takes the system's unpinned state.
 * Only the item with no system counterpart is returned.
 */
package app.core

import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** syncShortcuts: each shortcut item follows the system's pinned flag; those the system lost are given. */
@RunWith(RobolectricTestRunner::class)
class ShortcutCoordinatorTest {
    @Test
    fun syncFollowsTheSystemAndGivesTheShortcutsGone() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(LauncherApps::class.java))
            .addDynamicShortcut(ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").build())
        // Items start pinned, so kept.pinned turning false shows the flag was taken from the
        // system.
        fun item(id: String) = ShortcutItemInfo(1, ItemDescriptor(1), app.packageName, id, null, 0).apply { pinned = true }
        val kept = item("compose")
        val gone = item("removed")
        val coordinator = ShortcutCoordinator(ContextHolder(app), null, null, null, null, null, null)
        val result = runBlocking { coordinator.syncShortcuts(listOf(kept, gone)) }
        assertEquals(listOf(gone), result)
        assertFalse(kept.pinned)
    }
}
