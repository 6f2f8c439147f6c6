/*
 * Keeps one int value, stored as timeout, and sends changes of it to weakly held listeners, each
 * through its own Executor. getInstance lazily makes a singleton with the Context constructor,
 * which creates an executor and a copy-on-write listener list and runs ActionRunnable 6 on it. The
 * other constructor instead keeps two View2 objects and starts the value at the system long-press
 * timeout. onNetworkTypeChanged routes network types into setTimeout, and pendingRunnable's object
 * serves as the lock guarding the value, the pending flag and the listener snapshot.
 */
package app.core;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class LongPressDispatcher implements NetworkTypeObserver.Listener {

    public static LongPressDispatcher instance;

    /**
     * An Executor in the Context form and a View2 in the other; cancel casts it to View2.
     */
    public final Object handler;

    public final Object listeners;

    /**
     * A plain lock object in the Context form; cancel removes callbacks only when this holds a
     * PendingRunnable.
     */
    public Object pendingRunnable;

    public int timeout;

    public boolean pending;

    public LongPressDispatcher(Context context) {
        this.handler = ExecutorProvider.newExecutor();
        this.listeners = new CopyOnWriteArrayList<>();
        this.pendingRunnable = new Object();
        this.timeout = 0;

        ((Executor)this.handler).execute(new ActionRunnable(this, 6, context));
    }

    public LongPressDispatcher(View2 handler, View2 listeners) {
        this.handler = handler;
        this.listeners = listeners;
        this.timeout = ViewConfiguration.getLongPressTimeout();
    }

    /**
     * Locking on the class means concurrent first calls create a single instance; any Context
     * passed after the first is ignored.
     */
    public static LongPressDispatcher getInstance(Context context) {
        synchronized(LongPressDispatcher.class) {
            if(instance == null) {
                instance = new LongPressDispatcher(context);
            }

            return instance;
        }
    }

    public int getTimeout() {
        synchronized(pendingRunnable) {
            return this.timeout;
        }
    }

    @SuppressWarnings("unchecked")
    public void setTimeout(int timeoutInMilliseconds) {
        CopyOnWriteArrayList<Listener> list = (CopyOnWriteArrayList<Listener>)this.listeners;
        // Drop listeners whose referent has been collected.
        for(Listener listener : list) {
            if(listener.reference.get() == null) {
                list.remove(listener);
            }
        }

        Iterator<Listener> iterator;
        synchronized(pendingRunnable) {
            // A repeated value is not delivered again; for example, 2 followed by 2 notifies
            // listeners once. The first call always passes because pending starts false.
            if(pending && (this.timeout == timeoutInMilliseconds)) {
                return;
            }

            pending = true;
            this.timeout = timeoutInMilliseconds;
            // The iterator is a snapshot taken under the lock, while posting happens outside it,
            // so listeners added after this point wait for the next change.
            iterator = ((CopyOnWriteArrayList<Listener>)this.listeners).iterator();
        }

        while(iterator.hasNext()) {
            Listener listener = iterator.next();
            // Each listener gets its own TaggedRunnable on its own executor, so a slow executor
            // does not delay the others.
            listener.executor.execute(new TaggedRunnable(23, listener));
        }
    }

    public void cancel() {
        // Clearing pending makes the next setTimeout notify listeners even when the value is
        // unchanged.
        this.pending = false;
        if(pendingRunnable instanceof PendingRunnable) {
            ((View2)this.handler).removeCallbacks((PendingRunnable)this.pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * Told by media3's network type observer, with which ActionRunnable 6 registers the singleton
     * (the observer holds it weakly; the static instance keeps it).
     */
    @Override
    public void onNetworkTypeChanged(int networkType) {
        setTimeout(networkType);
    }

    /**
     * One listener told of a new value on its own executor; the listener itself is held weakly,
     * so a collected one is dropped at the next setTimeout.
     */
    public final class Listener {
        public final WeakReference<NetworkTypeObserver.Listener> reference;
        public final Executor executor;

        public Listener(NetworkTypeObserver.Listener listener, Executor executor) {
            this.reference = new WeakReference<>(listener);
            this.executor = executor;
        }

        /** Tells the listener the current value, unless it has been collected. */
        public void callback() {
            NetworkTypeObserver.Listener listener = reference.get();
            if (listener != null) {
                // Reads the value at run time, so a listener may see a newer value than the one
                // that queued this call.
                listener.onNetworkTypeChanged(getTimeout());
            }
        }
    }
}
