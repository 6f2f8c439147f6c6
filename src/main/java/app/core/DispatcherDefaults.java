package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers, and its Default dispatcher as a DispatcherBase. */
public final class DispatcherDefaults {
    /** kotlinx's Dispatchers object. */
    public static final Dispatchers instance = Dispatchers.INSTANCE;
    /** Dispatchers.Default, for CPU-bound work. */
    public static final DispatcherBase DEFAULT = new Forwarding(Dispatchers.getDefault());

    private DispatcherDefaults() {
    }

    /** A DispatcherBase that hands each task to a kotlinx dispatcher. */
    static final class Forwarding extends DispatcherBase {
        final CoroutineDispatcher target;

        Forwarding(CoroutineDispatcher target) {
            this.target = target;
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            this.target.dispatch(context, block);
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return this.target.isDispatchNeeded(context);
        }

        @Override
        public DispatcherBase withLimit(int limit) {
            return new Forwarding(this.target.limitedParallelism(limit, null));
        }

        @Override
        public String toString() {
            return this.target.toString();
        }
    }
}
