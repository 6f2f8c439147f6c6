/*
 * Each submitted set is merged into one insertion-ordered pending set, and when that adds
 * anything, a DebounceTask is launched in scope unless the current job is still active. cancel
 * hands the pending set to downstream, resets canEmit and cancels the job. canEmit and seenHashes
 * let the first unseen set cancel the running job once, until cancel resets canEmit.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/** Collects submitted sets and hands them to the downstream callback when flushed. */
public final class DebouncedSetEmitter {
    public AbstractJob job;
    public LinkedHashSet pending;
    public final long delayMillis;
    public final Callback2 downstream;
    public final CoroutineScope scope;

    public boolean canEmit;

    public final BoundedCache seenHashes;

    public DebouncedSetEmitter(long timeout, Callback2 action, CoroutineScope scope, Config configs) {
        this.delayMillis = timeout;
        this.downstream = action;
        this.scope = scope;
        this.seenHashes = new BoundedCache(configs.capacity, 8);
        this.canEmit = true;
    }

    public final void submit(Set data) {
        if (this.pending == null) this.pending = new LinkedHashSet();

        DebouncedSetEmitter self = this;
        boolean bPending = self.pending.addAll(data);
        // If addAll changed nothing because the set was empty or already fully pending, the job is
        // left alone.
        if (!bPending) return;

        int hash = data.hashCode();
        Integer integer = hash;
        boolean bContains = self.seenHashes.contains(integer);

        // canEmit is cleared here, so later unseen sets do not cancel the job again until cancel()
        // sets it back.
        if (bContains == false && self.canEmit == true) {
            self.canEmit = false;

            CancellableJob job = self.job;
            if (job != null) {
                job.cancel(null);
            }
        }

        CancellableJob job = self.job;
        if (job != null) {
            boolean bActive = job.isActive();
            // A still-active job keeps running; if there is no job or it reports inactive, for
            // example just after the cancel above, a new task replaces it.
            if (bActive) return;
        }

        DebounceTask self2 = new DebounceTask(self, null);

        self.job = CoroutineLauncher.launch(self.scope, null,  self2, 3);
    }

    public final void cancel() {
        DebouncedSetEmitter self = this;

        LinkedHashSet pending = self.pending;
        // With nothing pending, this returns at once without invoking downstream or cancelling the
        // job.
        if (pending == null) return;

        Callback2 downstream = self.downstream;
        // downstream runs before the state is reset.
        downstream.invoke(pending);

        self.pending = null;
        self.canEmit = true;

        CancellableJob job = self.job;
        if (job != null) {
            job.cancel(null);
        }

        self.job = null;
    }
}
