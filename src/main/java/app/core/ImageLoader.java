package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context: the Kotlin runtime's CoroutineContext under the name the code uses.
 */
public interface ImageLoader extends CoroutineContext {

    /** The context itself when it is an ImageLoader, else an ImageLoader that forwards to it. */
    static ImageLoader of(CoroutineContext context) {
        return context instanceof ImageLoader ? (ImageLoader) context : new Forwarding(context);
    }

    /** An ImageLoader over a context of the runtime's own (the empty or a combined context). */
    final class Forwarding implements ImageLoader {
        public final CoroutineContext context;

        Forwarding(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return context.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return context.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext other) {
            return context.plus(other);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return context.minusKey(key);
        }

        @Override
        public String toString() {
            return context.toString();
        }
    }
}
