package app.core

/** How far a resumable job has got: the [key] of the job and the [position] it has reached. */
class SpilledState(@JvmField val key: String, @JvmField val position: Int)
