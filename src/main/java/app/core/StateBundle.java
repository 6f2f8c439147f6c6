/*
 * Holds five final references, all set once in the constructor. The constructor also takes a
 * Registry argument but does not store it, so only the payload, haptics, model, screen and
 * scheduler are kept.
 */
package app.core;

public final class StateBundle {
    public final Payload primaryState;
    public final Haptics secondaryState;
    public final PurchaseModel tertiaryState;
    public final WellbeingInitiativeScreen quaternaryState;
    public final Scheduler quinaryState;

    public StateBundle(Payload payload, Registry registry, Haptics haptics, PurchaseModel model, WellbeingInitiativeScreen screen, Scheduler scheduler) {
        this.primaryState = payload;
        this.secondaryState = haptics;
        this.tertiaryState = model;
        this.quaternaryState = screen;
        this.quinaryState = scheduler;
    }
}
