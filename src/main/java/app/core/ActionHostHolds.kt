package app.core

import java.util.WeakHashMap

/**
 * A hold taken on an [ActionHost] for [reason] (DelayHelper takes reason 2, a wait). The host
 * keeps it, under the [version] that [acquire] gave, until [release] gives it back; [completed]
 * tells whether it was given back after its work ran to the end.
 */
class AcquireCallback(@JvmField val reason: Int) {
    @JvmField var version = 0
    @JvmField var completed = false
}

/** Code that [DelayHelper.dispatch] runs, answering its result. */
fun interface Caller {
    fun call(): Any?
}

private val holds = WeakHashMap<ActionHost, LinkedHashMap<Int, AcquireCallback>>()
private val versions = WeakHashMap<ActionHost, Int>()

/** Takes a hold on this host with [handle]; answers the hold's version, to be passed to [release]. */
fun ActionHost.acquire(handle: AcquireCallback): Int = synchronized(holds) {
    val version = (versions[this] ?: 0) + 1
    versions[this] = version
    handle.version = version
    holds.getOrPut(this) { LinkedHashMap() }[version] = handle
    version
}

/** Gives back the hold of [version]; answers it, or null when it was given back before. */
fun ActionHost.release(version: Int, completed: Boolean): AcquireCallback? = synchronized(holds) {
    val handle = holds[this]?.remove(version) ?: return null
    handle.completed = completed
    handle
}

