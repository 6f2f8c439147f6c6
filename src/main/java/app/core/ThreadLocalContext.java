/*
 * Binds one value to a ThreadLocal as a single context element, keyed by a ThreadLocalKey built
 * from that ThreadLocal. updateThreadContext swaps the value in and returns the previous one,
 * which must later go to restoreThreadContext to undo the swap. Lookups and removals act on this
 * element only when the key matches.
 */
package app.core;

public final class ThreadLocalContext implements BindingSource2 {
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;
    public final Object value;

    public ThreadLocalContext(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final ImageLoader plus(ImageLoader imageLoader) {
        return CursorColumns.plus(this, imageLoader);
    }

    @Override
    public final BindingSource2 getElement(BindingKey2 contextKey) {
        if (this.key.equals(contextKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final ImageLoader minusKey(BindingKey2 contextKey) {
        // This is the only element, so removing its own key leaves EmptyContext.INSTANCE, and any
        // other key leaves it unchanged.
        return this.key.equals(contextKey) ? EmptyContext.INSTANCE : this;
    }

    // installs this value in the thread-local and returns the previous one
    public final Object updateThreadContext(ImageLoader imageLoader) {
        Object previous = this.threadLocal.get();
        this.threadLocal.set(this.value);
        return previous;
    }

    public final void restoreThreadContext(Object previous) {
        this.threadLocal.set(previous);
    }

    @Override
    public final BindingKey2 getKey() {
        return this.key;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction suspendFunction) {
        // A single element folds by applying the function once to the initial value and this
        // element.
        return suspendFunction.invoke(initial, this);
    }

    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }
}
