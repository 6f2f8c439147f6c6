package app.core

import androidx.work.impl.model.WorkSpec

/** WorkManager's description of one work item, whose constraints a ResultKey tracks. */
typealias ResultSource = WorkSpec
