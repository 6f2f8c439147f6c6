/*
 * Runs one of two calls on a refresh target, chosen by mode: 0 calls start, and any other value
 * calls refresh(false).
 */
package app.core;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final RefreshTarget target;

    public DeferredTask(RefreshTarget target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                this.target.start();
                return;
            default:
                this.target.refresh(false);
                return;
        }
    }
}
