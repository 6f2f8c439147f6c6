package app.core

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/** Waits until the constraints of spec are no longer met and returns the reason (a stop reason). */
suspend fun WorkConstraintsTracker.await(spec: androidx.work.impl.model.WorkSpec): Int =
    track(spec).filterIsInstance<ConstraintsState.ConstraintsNotMet>().first().reason
