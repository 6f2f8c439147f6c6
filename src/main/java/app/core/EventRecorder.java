package app.core;

/** Records a screen's events through an analytics logger. */
public interface EventRecorder {
    void record(AnalyticsLogger logger, String event);
}
