package app.core

import kotlinx.coroutines.CoroutineScope

class WellbeingSyncCoroutine(val screen: WellbeingInitiativeScreen) {
    /**
     * Reset the DWI data for the private space profile.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Passes false and ProfileType.PRIVATE_SPACE, so only the private space profile's
        // participation data is reset.
        AppConfig.resetWellbeingInitiativeParticipation(screen.changeTracker, screen.themeEvents, screen.logger,
            false, ProfileType.PRIVATE_SPACE)
        screen.queryBuilder.showJoinPrompt()
    }
}
