package app.core;

import dralalio.launcher.util.SwitchCaseException;

/**
 * A task handed on by an executor (id 0) or a thread factory (id 2); the id names the call site
 * and both run the wrapped task as it is.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;
    public final int id;

    public RunnableWrapper(Runnable runnable, int id) {
        this.runnable = runnable;
        this.id = id;
    }

    @Override
    public void run() {
        switch (this.id) {
            case 0:
            case 2:
                this.runnable.run();
                return;
            default:
                throw new SwitchCaseException(this.id);
        }
    }
}
