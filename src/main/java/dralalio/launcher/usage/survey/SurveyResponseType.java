package dralalio.launcher.usage.survey;

/**
 * The kind of answer given to a survey question: a point on the satisfaction scale, a free-text
 * answer (OTHER), or no answer (DECLINE_TO_ANSWER).
 */
public enum SurveyResponseType {
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED,
    OTHER,
    DECLINE_TO_ANSWER
}
