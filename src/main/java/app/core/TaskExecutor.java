package app.core;

import java.util.concurrent.Executor;

/** Runs tasks on the threads it stands for (an Executor). */
public interface TaskExecutor extends Executor {
}
