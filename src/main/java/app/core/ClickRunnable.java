package app.core;

/**
 * A toggle request: kind 5 switches the owner's toggle to the other state than the one read when
 * it was clicked (enabled).
 */
public final class ClickRunnable implements Runnable {
    public final boolean enabled;
    public final ClickOwner owner;
    public final int kind;

    public ClickRunnable(boolean enabled, ClickOwner owner, int kind) {
        this.enabled = enabled;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ToggleSource) owner.source).setEnabled(!enabled);
    }
}
