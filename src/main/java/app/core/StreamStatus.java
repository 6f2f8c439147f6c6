/*
 * Reports whether work remains: the executor has active tasks, a pending task matches
 * StreamPredicate(2), or the running flag is set.
 */
package app.core;

import java.util.ArrayList;

public final class StreamStatus {
    public TaskExecutor executor;
    public boolean running;
    public TaskQueue pendingTasks;
    public ArrayList taskList;
    public final boolean hasWork() {
        return this.executor.activeCount != 0
                || this.pendingTasks.stream().anyMatch(new StreamPredicate(2))
                || this.running;
    }
}
