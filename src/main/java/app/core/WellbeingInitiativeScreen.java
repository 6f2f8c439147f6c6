package app.core;

/** The digital wellbeing initiative as the dependency graph hands it out. */
public interface WellbeingInitiativeScreen {

    /** Asks the user to join the initiative (the "dw-initiative" deep link). */
    void showJoinPrompt();
}
