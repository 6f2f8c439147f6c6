package app.core;

/**
 * Tells a ConfigListener that key was read from snapshot, when run on the listeners' executor.
 * kind tells which call site made it, as in the project's merged classes.
 */
public final class ListenerNotifier implements Runnable {
    public final ConfigListener listener;
    public final String key;
    public final ConfigCache snapshot;
    public final int kind;

    public ListenerNotifier(ConfigListener listener, String key, ConfigCache snapshot, int kind) {
        this.listener = listener;
        this.key = key;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.listener.onValueRead(this.key, this.snapshot);
    }
}
