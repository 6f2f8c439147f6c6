package app.core;

/**
 * A coroutine's result that stands for its failure with {@code cause}: kotlinx-coroutines'
 * CompletedExceptionally, whose job completes exceptionally when it resumes with it.
 */
public class CompletedExceptionally extends kotlinx.coroutines.CompletedExceptionally {
    public CompletedExceptionally(Throwable cause) {
        super(cause, false);
    }
}
