package dralalio.launcher.analytics

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The start (LauncherApplication) enqueues the retention check, which then schedules itself. */
@RunWith(RobolectricTestRunner::class)
class RetentionEventsWorkerTest {
    @Test
    fun theStartEnqueuesTheCheckADayAhead() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork("retention_events").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        assertEquals(TimeUnit.DAYS.toMillis(1), work.single().initialDelayMillis)
    }
}
