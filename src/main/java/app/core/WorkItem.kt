package app.core

/** An item queued for a work queue's [ItemProcessor]. */
interface WorkItem
