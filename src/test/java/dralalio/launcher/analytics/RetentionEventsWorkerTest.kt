package dralalio.launcher.analytics

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The start (LauncherApplication) enqueues the retention check, which then schedules itself. */
@RunWith(RobolectricTestRunner::class)
class RetentionEventsWorkerTest {
    @Test
    fun theStartEnqueuesTheCheckADayAhead() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager's test driver, then the start again on it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        stopKoin()
        app.onCreate()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("retention_events").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.DAYS.toMillis(1), work.initialDelayMillis)
        // A day later the check runs; this app isn't the default home, so it schedules no next one.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        var state = WorkInfo.State.ENQUEUED
        for (i in 0 until 100) {
            state = WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state
            if (state.isFinished) break
            Thread.sleep(20)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }

    /** The later tests' starts use the WorkManager the start initialises. */
    @After
    fun dropTheTestWorkManager() = WorkManagerImpl.setDelegate(null)
}
