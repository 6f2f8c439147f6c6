package app.core

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/** WorkManager's tracker of the constraints of a work item. */
typealias ResultKey = WorkConstraintsTracker

/** Waits until the constraints of spec are no longer met and returns the reason (a stop reason). */
suspend fun ResultKey.await(spec: ResultSource): Int =
    track(spec).filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason
