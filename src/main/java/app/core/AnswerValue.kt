package app.core

import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.serialization.Serializable

/**
 * One chosen answer of a choice question as it is stored: the option's response type and, for
 * the OTHER option only, the text the user typed (null for every other option).
 */
@Serializable
data class AnswerValue(@JvmField val type: SurveyResponseType, @JvmField val value: String?)
