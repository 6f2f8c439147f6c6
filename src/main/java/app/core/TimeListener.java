package app.core;

/** Told the current time on each tick of the clock model ({@link SurveyIdHolder}). */
public interface TimeListener {
    void onTick(long time);
}
