package app.core;

/** Records one non-fatal exception with the crash reporter's core when run. */
public final class RecordExceptionTask implements Runnable {
    public final CrashReporterCore core;
    public final Throwable throwable;

    public RecordExceptionTask(CrashReporterCore core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        core.recordException(throwable);
    }
}
