package app.core

/**
 * A dialog as the receiver of the actions of its rows and buttons (see [ChoiceSheet.runAction]):
 * they reach the activity and the scope through it.
 */
abstract class CoroutineReceiver(context: ActivityContext) : DialogHolder(context), ActionScope {
    /** The activity the dialog's work is for. */
    val receiver: NativePrimitiveParamsSet get() = context
}
