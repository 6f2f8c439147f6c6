/*
 * Builds the yearly usage card list: a total-time card for the current school year, then one card
 * per estimate read on the IO dispatcher, then a notice and a spacer. The school-year data is
 * fetched at initialization and reused on each build.
 */
package app.core

import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YearlyUsageCardLoader(
    eventBus: CalculatorViewModel,
    private val usageStatsProvider: CommandHandler,
    private val yearlyEstimator: UsageEstimator)
    : BaseCardLoader(eventBus, ViewFilter.YEARLY_USAGE_STATS) {

    /**
     * Set in onInitialize, so buildUsageCards must run after it or this lateinit access throws.
     */
    private lateinit var usageEstimates: SchoolYearData

    override fun onInitialize() {
        super.onInitialize()
        usageEstimates = usageStatsProvider.currentSchoolYearData()
    }

    override fun isCollapsible(): Boolean = false

    suspend fun buildUsageCards(): CardsResult {
        val currentSchoolYear = YearUtils.currentSchoolYear
        val schoolYearRange = with(YearUtils) { currentSchoolYear.yearRange() }

        val cards: MutableList<Card> = mutableListOf()

        // The local name shadows the injected estimator, and its totalTime fills the first card.
        val yearlyEstimator: UsageTimeEstimator =
                this.yearlyEstimator.estimate(schoolYearRange)

        cards.add(YearlyUsageCard(
            (owner as CardOwner).cardStyle,
            yearlyEstimator.totalTime,
            context.getString(R.string.your_phone_use_in_year_x, currentSchoolYear.toString())
        ))

        // The estimates for the school year are read on the IO dispatcher
        val estimates = withContext(Dispatchers.IO,
                UsageEstimatesBlock(usageEstimates, schoolYearRange.start, schoolYearRange.end))
        estimates.forEach {
            cards.add(UsageEstimateCard(it))
        }

        // The notice summarizes the same school-year range that the estimates cover.
        cards.add(NoticeCard(NoticeText(
            context.getString(R.string.estimates_notice, usageEstimates.summarize(schoolYearRange)), 19)))
        cards.add(NoticeCard(SpacerCard(29)))

        return CardsResult(cards, CardListMode.DEFAULT)
    }
}
