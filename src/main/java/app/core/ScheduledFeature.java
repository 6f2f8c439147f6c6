package app.core;

/** A feature that runs on a schedule, as the injector hands it out; ScheduledFeatureImpl keeps its state. */
public interface ScheduledFeature {
}
