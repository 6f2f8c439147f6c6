package core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The loads that run once at start, off the main thread, one after another in the order they were
 * registered. Jobs registered before {@link #start} wait for it; later ones run at once.
 */
public final class PreloadRegistry {

    public final StartupTracker tracker;
    /** The jobs waiting for start, by name. */
    public final LinkedHashMap<String, Runnable> pending = new LinkedHashMap<>();
    public boolean started;
    ExecutorService executor;

    public PreloadRegistry(StartupTracker tracker) {
        this.tracker = tracker;
    }

    public synchronized void register(String name, Runnable job) {
        if (started) {
            run(name, job);
        } else {
            pending.put(name, job);
        }
    }

    /** Runs the waiting jobs; a second call does nothing. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        executor = Executors.newSingleThreadExecutor(job -> {
            // A daemon thread: the loads never keep a process alive.
            Thread thread = new Thread(job, "preload");
            thread.setDaemon(true);
            return thread;
        });
        for (Map.Entry<String, Runnable> entry : pending.entrySet()) {
            run(entry.getKey(), entry.getValue());
        }
        pending.clear();
    }

    /** A job that fails is logged and does not stop the ones after it. */
    void run(String name, Runnable job) {
        executor.execute(() -> {
            try {
                job.run();
                tracker.mark("preload " + name);
            } catch (RuntimeException e) {
                Logging.logger.log("preload " + name + " failed: " + e);
            }
        });
    }
}
