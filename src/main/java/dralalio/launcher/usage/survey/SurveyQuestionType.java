package dralalio.launcher.usage.survey;

/**
 * Which survey question an answer belongs to: the phone satisfaction question, or the free-text
 * feedback asked after the usage breaker.
 */
public enum SurveyQuestionType {
    PHONE_SATISFACTION,
    USAGE_BREAKER_OTHER_FEEDBACK
}
