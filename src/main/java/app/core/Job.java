/*
 * Declares a cancellable job contract: starting, checking whether it is active or cancelled,
 * cancelling with a CancellationException, attaching child jobs, and registering completion
 * callbacks that each return a DisposableHandle.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends BindingSource2 {
    ChildHandle attachChild(AbstractJob abstractJob);

    void cancel(CancellationException cancellationException);

    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(Function1Like function1Like);

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler);

    boolean isActive();

    boolean isCancelled();

    boolean start();
}
