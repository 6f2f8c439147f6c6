package app.core;

/**
 * A step of the wellbeing initiative run later (on the main thread, or only when a
 * {@link ConditionalAction} lets it): kind 2 switches the usage report upload off.
 */
public final class DeferredAction implements Runnable {
    public final WellbeingInitiativeScreen owner;
    public final int kind;

    public DeferredAction(WellbeingInitiativeScreen owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void perform() {
        if (kind == 2) {
            owner.getIconResolver().setEnabled(false);
        }
    }

    @Override
    public void run() {
        perform();
    }
}
