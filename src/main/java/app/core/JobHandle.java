package app.core;

import java.util.concurrent.CancellationException;

/** A running job as the code that started it keeps it: it can cancel it (null: no cause). */
public interface JobHandle {
    void cancel(CancellationException cause);
}
