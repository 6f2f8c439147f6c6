package app.core

/**
 * A step of a chain of suspending steps: [process] hands an input to [handler] and its answer on
 * to the [next] step.
 */
class SuspendTarget(private val handler: suspend (Any?) -> Any?, @JvmField val next: SuspendTarget?) {
    /**
     * The answer of this step and those after it to [input]. Its saved state is a
     * [ResumeContinuation2].
     */
    suspend fun process(input: Any?): Any? {
        val answer = handler(input)
        return if (next != null) next.process(answer) else answer
    }
}
