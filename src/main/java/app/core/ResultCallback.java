package app.core;

/**
 * Takes a result once it is there.
 */
public interface ResultCallback {
    void onResult(Object result);
}
