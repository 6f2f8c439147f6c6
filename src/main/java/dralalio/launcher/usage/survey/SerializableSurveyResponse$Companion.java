package dralalio.launcher.usage.survey;

/**
 * The companion object of a survey response (app.core.SurveyResponse); callers reach no member of
 * it.
 */
public final class SerializableSurveyResponse$Companion {
}
