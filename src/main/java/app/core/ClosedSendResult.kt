package app.core

/** A send refused because the channel is closed; cause is what it was closed with, if anything. */
class ClosedSendResult(@JvmField val cause: Throwable?) : FailedSendResult()
