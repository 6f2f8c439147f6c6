/*
 * Runnable that hands one pending event to a host's dispatcher and picks one of three paths by
 * mode. Each path calls prepare() on the dispatcher first. Mode 0 dispatches the event, and mode 1
 * uses the alternate dispatch. Any other mode runs a guard check, notifies the event's target,
 * registers the event and then dispatches it.
 */
package app.core;

public final class DispatchTask2 implements Runnable {
    public final int mode;
    public PendingEvent event;
    public DispatcherHost host;

    /**
     * Leaves host and event null with mode 0, so both fields must be assigned before run() is
     * called.
     */
    public DispatchTask2() {
        this.mode = 0;
    }

    public DispatchTask2(DispatcherHost host, PendingEvent event, int mode) {
        this.mode = mode;
        this.event = event;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        if (mode == 0) {
            DispatcherHost host = this.host;
            host.dispatcher.prepare();
            host.dispatcher.dispatch(this.event);
            return;
        }
        if (mode != 1) {
            DispatcherHost host = this.host;
            host.dispatcher.prepare();
            EventDispatcher dispatcher = host.dispatcher;
            DispatchGuard.check(dispatcher);
            PendingEvent event = this.event;
            EventTargets.onDispatch(event.target);
            dispatcher.register(event);
            dispatcher.dispatch(event);
            return;
        }
        DispatcherHost host = this.host;
        host.dispatcher.prepare();
        host.dispatcher.dispatchAlternate(this.event);
    }
}
