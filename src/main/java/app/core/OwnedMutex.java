package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * A lock (kotlinx's Mutex) that records who holds it in owner; a holder whose wait is cancelled
 * clears owner through stateUpdater and releases the lock (TripleSwitchFunction case 1).
 */
public final class OwnedMutex {
    public static final AtomicReferenceFieldUpdater<OwnedMutex, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex.class, Object.class, "owner");

    public final Mutex mutex = MutexKt.Mutex(false);
    public volatile Object owner;

    /** Releases the lock held for owner (null: held without an owner). */
    public final void release(Object owner) {
        mutex.unlock(owner);
    }
}
