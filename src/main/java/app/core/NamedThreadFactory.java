/*
 * Thread factory with two modes chosen by constructor. Named mode gives every thread the same
 * fixed name, wraps its runnable, and applies the daemon flag. Counter mode numbers threads
 * "PlayBillingLibrary-1", "-2" and so on from a shared atomic counter. Both modes create threads
 * through the default executor factory.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * 0 for fixed-name threads from the String constructors, 1 for numbered threads from the
     * no-argument constructor.
     */
    public final int mode;
    public final ThreadFactory delegate;
    /**
     * Holds a String in mode 0 and an AtomicInteger in mode 1; the casts in newThread rely on this
     * pairing.
     */
    public final Serializable nameOrCounter;
    /** Whether mode 0 threads are daemon threads; only the two-argument form sets it. */
    public boolean daemon;

    public NamedThreadFactory() {
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = new AtomicInteger(1);
    }

    public NamedThreadFactory(String str) {
        this.mode = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = str;
    }

    public NamedThreadFactory(String str, boolean daemon) {
        this(str);
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // Every thread from this factory gets the same name, so names do not tell threads
                // apart.
                Thread newThread = this.delegate.newThread(new RunnableWrapper(runnable, 2));
                newThread.setName((String) this.nameOrCounter);
                newThread.setDaemon(this.daemon);
                return newThread;
            default:
                AtomicInteger atomicInteger = (AtomicInteger) this.nameOrCounter;
                Thread newThread2 = this.delegate.newThread(runnable);
                // getAndIncrement hands each concurrent caller a distinct number, starting at 1.
                newThread2.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return newThread2;
        }
    }
}
