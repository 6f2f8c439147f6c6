package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/** The digital wellbeing initiative as the dependency graph hands it out. */
public interface WellbeingInitiativeScreen {

    /** Asks the user to join the initiative (the "dw-initiative" deep link). */
    void showJoinPrompt();

    /** The preferences that hold the participation data. */
    SharedPreferences getChangeTracker();

    Context getThemeEvents();

    /** The analytics a participation reset is reported to. */
    Analytics2 getLogger();

    /** What shows the join prompt again after a reset. */
    WellbeingInitiativeScreen getQueryBuilder();

    /** The usage report upload, which runs while the user takes part. */
    EnergyDistributor getIconResolver();

    Context getContext();

    /** The initiative's switch setting (a {@link ServiceHolder3}). */
    Object getNavigator();

    CoroutineScope getScope();

    /** Whether the user takes part (a {@link ToggleTarget} too). */
    ParticipationState getParticipationState();
}
