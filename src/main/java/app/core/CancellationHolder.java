package app.core;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    public final CancellationException exception;

    public static CancellationHolder cancelledShared;

    public static CancellationHolder cancelledOwn;

    public CancellationHolder(CancellationException commonStackTopFrame) {
        this.exception = commonStackTopFrame;
    }

    static {
        // From Android 13 on, both holders stay null, so each cancellation needs its own
        // exception and trace.
        if (DebugFlags.hasRuntimeNotificationPermission) {
            cancelledShared = cancelledOwn = null;
        } else {
            // Otherwise shared holders with no exception are reused to skip building stack traces.
            cancelledShared = new CancellationHolder(null);
            cancelledOwn = new CancellationHolder(null);
        }
    }
}
