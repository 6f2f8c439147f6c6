package app.core;

/**
 * A task registered with its host until it runs; the host tells it when it is cancelled instead.
 */
public interface TrackedTask extends Runnable {

    void onCancelled();
}
