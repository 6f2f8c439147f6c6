package app.core

/** An action run on request, such as the one the home screen's backup button starts. */
interface ActionRunner : Runnable {
    fun performAction()

    /** Running it performs the action. */
    override fun run() = performAction()
}
