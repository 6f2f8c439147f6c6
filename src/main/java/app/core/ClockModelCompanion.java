package app.core;

/** The companion of the clock model ({@link SurveyIdHolder#Companion}). */
public final class ClockModelCompanion {
}
