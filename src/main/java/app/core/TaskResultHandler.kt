package app.core

import android.os.Bundle
import java.io.IOException

/** Turns a finished [RpcTask] into its result bundle. */
interface TaskResultHandler {
    @Throws(IOException::class)
    fun parseRpcResult(task: RpcTask): Bundle?
}
