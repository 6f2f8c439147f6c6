package app.core;

/** Told of its host's lifecycle: start, resume, pause, stop and destroy. */
public interface LifecycleListener {
    void onStart();

    void onResumeInternal(LifecycleHost host);

    void onDestroy();

    void onPauseInternal(LifecycleHost host);

    void onStop(LifecycleHost host);

    void onResume(LifecycleHost host);

    void onPause(LifecycleHost host);
}
