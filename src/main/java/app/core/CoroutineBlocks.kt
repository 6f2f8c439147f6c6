package app.core

import kotlin.coroutines.Continuation

/** A suspend block's state machine, as the icon adapter's update names it (this package's SuspendLambda). */
typealias CoroutineBlock = SuspendLambda

/** A two-argument block (scope, completion). */
typealias BlockFunction = TwoArgFunction

/** A block's saved state, which its completion is. */
typealias CoroutineFrame = Continuation<*>

/** What an icon adapter loads its icons for: the activity. */
typealias NativePrimitiveParamsSet = ActivityContext
