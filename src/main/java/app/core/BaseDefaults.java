package app.core;

import androidx.arch.core.executor.TaskExecutor;

/**
 * A task executor (androidx's TaskExecutor) that hands every call to the executor held in
 * {@code delegate}, so the executor behind it can be swapped.
 */
public class BaseDefaults extends TaskExecutor {
    public TaskExecutor delegate;

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }
}
