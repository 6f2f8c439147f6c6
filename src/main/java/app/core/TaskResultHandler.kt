package app.core

import android.os.Bundle
import java.io.IOException

/** Turns a finished Play services [com.google.android.gms.tasks.Task] into its result bundle. */
interface TaskResultHandler {
    @Throws(IOException::class)
    fun parseRpcResult(task: com.google.android.gms.tasks.Task<Bundle>): Bundle?
}
