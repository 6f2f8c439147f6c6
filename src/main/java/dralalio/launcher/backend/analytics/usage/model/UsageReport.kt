package dralalio.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/**
 * A usage report as the back end takes it: the launches of each app, then the rows of the
 * database's Feed, Oc (launches), Notification, Activity and SurveyResponse tables of the
 * reported time, and which user's usage it is over which time.
 */
@Serializable
class UsageReport(
    @JvmField val appLaunches: Map<String, Int>,
    @JvmField val feed: List<FeedEntry>,
    @JvmField val launches: List<Launch>,
    @JvmField val notifications: List<Notification>,
    @JvmField val activities: List<Activity>,
    @JvmField val surveyResponses: List<SurveyResponse>,
    @JvmField val usageId: String,
    @JvmField val start: Long,
    @JvmField val end: Long,
) {
    /** An item of a feed (a home page's row), at its index. */
    @Serializable
    class FeedEntry(
        @JvmField val feed: Int,
        @JvmField val itemId: Long,
        @JvmField val itemType: Int,
        @JvmField val index: Int,
    )

    /** One launch of an item, at [date], lasting [duration]. */
    @Serializable
    class Launch(
        @JvmField val date: Long,
        @JvmField val itemId: Long,
        @JvmField val itemType: Int,
        @JvmField val duration: Long,
        @JvmField val timeZoneOffset: Int,
    )

    /** A notification: when it was posted and removed, and why. */
    @Serializable
    class Notification(
        @JvmField val postTime: Long,
        @JvmField val removedTime: Long,
        @JvmField val importance: Int,
        @JvmField val category: Int,
        @JvmField val removalReason: Int,
    )

    /** A span of the user's activity of a [type]. */
    @Serializable
    class Activity(
        @JvmField val type: Int,
        @JvmField val startTime: Long,
        @JvmField val duration: Long,
        @JvmField val timeZoneOffset: Int,
    )

    /** An answer to a survey question. */
    @Serializable
    class SurveyResponse(
        @JvmField val questionType: String,
        @JvmField val questionReference: String,
        @JvmField val responseData: String,
        @JvmField val timestamp: Long,
    )
}
