/*
 * Gives every LifecycleListener callback an empty body so subclasses override only what they need.
 * onResume and onPause are final and forward to onResumeInternal and onPauseInternal, which are
 * the methods to override.
 */
package app.core;

public abstract class LifecycleAdapter implements LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onResumeInternal(LifecycleHost host) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPauseInternal(LifecycleHost host) {
    }

    @Override
    public void onStop(LifecycleHost host) {
    }

    @Override
    public final void onResume(LifecycleHost host) {
        onResumeInternal(host);
    }

    @Override
    public final void onPause(LifecycleHost host) {
        onPauseInternal(host);
    }
}
