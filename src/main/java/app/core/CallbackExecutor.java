package app.core;

import java.util.concurrent.Executor;

/** The executor on which platform callbacks (credentials, measurement) are delivered. */
public interface CallbackExecutor extends Executor {
}
