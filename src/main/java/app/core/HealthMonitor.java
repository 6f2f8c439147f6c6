/*
 * Serves three separate uses through shared untyped fields, and the constructor chosen decides
 * what each field holds. Methods of one use fail their casts on an instance built for another.
 * Built from a scheduler host, it posts one delayed task per key (90 minutes by default), keeping
 * a key-to-task map so cancel can unpost it, with samples as the lock. Built from a Guard, tryAdd
 * batches usage samples from one hour, with delayMillis as the running weight total. Built from
 * prefs, resetPersisted clears two stored keys and stamps the start key.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class HealthMonitor {
    public Object scheduler;
    public final Object store;
    public Object counts;
    public long delayMillis;
    public Object samples;

    public HealthMonitor(Guard store) {
        this.store = store;
    }

    public HealthMonitor(SchedulerHost host, BindingSource source) {
        long toMillis = TimeUnit.MINUTES.toMillis(90);
        this.scheduler = host;
        this.counts = source;
        this.delayMillis = toMillis;
        this.samples = new Object();
        this.store = new LinkedHashMap();
    }

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void schedule(Key key) {
        // The same runnable is stored and posted, so cancel can pass that exact instance to
        // removeCallbacks.
        Runnable runnable = new AppTask(this, 12, key);
        synchronized (this.samples) {
            ((LinkedHashMap) this.store).put(key, runnable);
        }
        ((Handler) ((SchedulerHost) this.scheduler).handler).postDelayed(runnable, this.delayMillis);
    }

    public void cancel(Key key) {
        Runnable r2;
        synchronized (this.samples) {
            r2 = (Runnable) ((LinkedHashMap) this.store).remove(key);
        }
        // A null result means no task was stored for the key, so nothing needs unposting.
        if (r2 != null) {
            ((Handler) ((SchedulerHost) this.scheduler).handler).removeCallbacks(r2);
        }
    }

    public boolean tryAdd(long sampleId, UsageSample item) {
        // In the Guard-built mode both lists start null and are created on first use.
        if (this.samples == null) {
            this.samples = new ArrayList();
        }
        if (this.counts == null) {
            this.counts = new ArrayList();
        }
        // Only samples from the same hour are batched together
        if (!((ArrayList) this.samples).isEmpty()) {
            // Timestamps are divided down to whole hours since the epoch. For example, 3,599,999
            // ms and 3,600,000 ms give hours 0 and 1, so that sample is refused.
            if (((UsageSample) ((ArrayList) this.samples).get(0)).timestamp() / 1000 / 60 / 60 != item.timestamp() / 1000 / 60 / 60) {
                return false;
            }
        }
        long newTotal = this.delayMillis + item.weight(null);
        Guard guard = (Guard) this.store;
        guard.check();
        // A negative maxTotal is clamped to 0. A batch whose total would reach the limit refuses
        // the item and leaves the state unchanged.
        if (newTotal >= (long) Math.max(0, ((Integer) ConfigFlags.maxTotal.get(null)).intValue())) {
            return false;
        }
        this.delayMillis = newTotal;
        ((ArrayList) this.samples).add(item);
        ((ArrayList) this.counts).add(Long.valueOf(sampleId));
        int size = ((ArrayList) this.samples).size();
        guard.check();
        // Reaching maxCount returns false even though the item was already added, signalling that
        // the batch is now full.
        if (size >= Math.max(1, ((Integer) ConfigFlags.maxCount.get(null)).intValue())) {
            return false;
        }
        return true;
    }

    public HealthMonitor(PrefsHost host, long minIntervalMillis) {
        this.store = host;
        ShaderConfigLookup.checkName("health_monitor");
        ShaderConfigLookup.invoke(minIntervalMillis > 0);
        this.scheduler = "health_monitor:start";
        this.counts = "health_monitor:count";
        this.samples = "health_monitor:value";
        this.delayMillis = minIntervalMillis;
    }

    public void resetPersisted() {
        PrefsHost cpy = (PrefsHost) this.store;
        cpy.requireReady();
        long time = System.currentTimeMillis();
        SharedPreferences.Editor e = cpy.prefs().edit();
        e.remove((String) this.counts);
        e.remove((String) this.samples);
        // apply writes asynchronously, so the prefs read back right after may not yet be on disk.
        e.putLong((String) this.scheduler, time);
        e.apply();
    }
}
