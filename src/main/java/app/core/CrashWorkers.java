package app.core;

import java.util.concurrent.Executor;

/** The background workers of the crash reporter; commonWorker takes the recording tasks. */
public final class CrashWorkers {
    public final Executor commonWorker;

    public CrashWorkers(Executor commonWorker) {
        this.commonWorker = commonWorker;
    }
}
