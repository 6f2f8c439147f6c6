package app.core

/**
 * What a job's dependencies answer before the job runs: [delay] with the job's kind gives a
 * result whose value is false when that job need not wait (MaintenanceTask runs only then).
 */
interface Delayer {
    suspend fun delay(kind: Int): Any?

    /** The value of [delay]'s result for [kind], out of its box ([Failure]). */
    suspend fun invoke(kind: Int): Any? = Failure.unwrap(delay(kind))
}
