package app.core;

/** Whether the user takes part in the digital wellbeing initiative ({@link WellbeingInitiative} knows). */
public interface ParticipationState {
    boolean isParticipating();
}
