package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that can be cancelled and that calls listeners when it completes (Guava's
 * {@link ListenableFuture}).
 */
public interface CancellableTask extends ListenableFuture<Object> {
}
