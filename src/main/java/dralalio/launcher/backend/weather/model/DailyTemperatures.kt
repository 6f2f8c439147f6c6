package dralalio.launcher.backend.weather.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The temperatures of one forecast day. */
@Serializable
class DailyTemperatures(
    @JvmField val day: Float,
    @JvmField val min: Float,
    @JvmField val max: Float,
    @JvmField val night: Float,
    @JvmField @SerialName("eve") val evening: Float,
    @JvmField @SerialName("morn") val morning: Float,
)
