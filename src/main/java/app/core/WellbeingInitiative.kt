package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The digital wellbeing initiative's prompt: the tip sheet (MigrationAction 21) asks the user to
 * join; "Count me in" records the opt-in and asks the phone satisfaction survey (MigrationAction
 * 22) through [surveys], which stores the answer in the SurveyResponse table. A question that has
 * an answer stored is not asked again.
 */
class WellbeingInitiative(
    private val context: Context,
    private val host: ActionHost,
    private val preferences: SharedPreferences,
    private val responses: CoroutineDispatchers,
    private val surveys: SurveyResponseStore,
    private val scope: CoroutineScope,
) : WellbeingInitiativeScreen, ParticipationState, ToggleTarget {

    override fun isParticipating() =
        preferences.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0) != 0

    override fun getChangeTracker() = preferences
    override fun getThemeEvents() = context
    override fun getLogger(): Analytics2 = GlobalContext.get().get()
    override fun getQueryBuilder() = this
    private val usageReports = EnergyDistributor(context)
    override fun getIconResolver() = usageReports
    override fun getContext() = context
    private val setting = ServiceHolder3(isParticipating())
    override fun getNavigator(): Any = setting
    override fun getScope() = scope
    override fun getParticipationState() = this

    /** Records the opt-in (or its withdrawal). */
    override fun setEnabled(enabled: Boolean) {
        preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", if (enabled) 1 else 0).apply()
    }

    override fun showJoinPrompt() {
        scope.launch {
            val answer = host.execute(MigrationAction(21))
            if (answer.status != EventItem.POSITIVE || answer.items.isNotEmpty()) return@launch
            preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 1).apply()
            val questions = listOf(MigrationAction(22).invoke(context) as SurveyItem)
            if (questions.all { responses.getResponse(it.type, it.key) != null }) return@launch
            surveys.saveResponses(false) { questions }
        }
    }
}
