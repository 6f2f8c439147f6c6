package app.core;

/** Told how a piece of work ended: with a result or with an exception. */
public interface CompletionCallback {
    void onSuccess(Object result);

    void onError(Exception error);
}
