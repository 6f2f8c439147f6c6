package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** The revenue value of each key analytics event, by event name, as stored under "key_event_revenue_values". */
@Serializable
class KeyEventRevenueMap(@JvmField val values: Map<String, Double>)
