package app.core

/** The pending answer of a remote call: a Play services [com.google.android.gms.tasks.Task] of a [android.os.Bundle]. */
typealias RpcTask = com.google.android.gms.tasks.Task<android.os.Bundle>
