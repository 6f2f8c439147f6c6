package app.core

/** What a job depends on, asked before it runs ([Delayer.delay] with the job's kind). */
interface Dependencies : Delayer
