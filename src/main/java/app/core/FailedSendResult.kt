package app.core

/** What a channel send that did not take the item returns. */
open class FailedSendResult
