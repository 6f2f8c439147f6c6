package app.core

import androidx.work.impl.utils.SerialExecutorImpl
import java.util.concurrent.Executor

/** Runs tasks one after another on the given executor (WorkManager's SerialExecutorImpl). */
class SerialTaskExecutor(executor: Executor) : SerialExecutorImpl(executor)
