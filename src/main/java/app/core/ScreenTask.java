package app.core;

import java.util.ArrayList;

/** The navigator's posted tasks; kind 1 is the reveal pass over the entries enqueueTransition queued. */
public final class ScreenTask implements Runnable {
    public final int kind;
    public final ScreenNavigator navigator;

    public ScreenTask(int kind, ScreenNavigator navigator) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown screen task " + kind);
        }
        // Taken and cleared first, so an entry queued while this runs posts the next pass.
        ArrayList pending = new ArrayList(navigator.pendingEntries);
        navigator.pendingEntries.clear();
        ItemAdapter adapter = navigator.itemAdapter;
        for (Object entry : pending) {
            int index = adapter.label.indexOf(entry);
            if (index >= 0) {
                adapter.observable.notifyRangeChanged(index, 1, entry);
            }
        }
    }
}
