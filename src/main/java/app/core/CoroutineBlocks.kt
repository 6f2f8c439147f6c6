package app.core

/** A suspend block's state machine, as the icon adapter's update names it (this package's SuspendLambda). */
typealias CoroutineBlock = SuspendLambda

/** A two-argument block (scope, completion). */
typealias BlockFunction = TwoArgFunction

/** What an icon adapter loads its icons for: the activity. */
typealias NativePrimitiveParamsSet = ActivityContext
