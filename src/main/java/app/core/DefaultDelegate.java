package app.core;

import androidx.arch.core.executor.DefaultTaskExecutor;

/** The default executor of {@link AppDefaults}: a disk-IO thread pool and the main looper. */
public class DefaultDelegate extends DefaultTaskExecutor {
}
