package app.core;

/** One entry of a {@link TimedSamples} list. */
public interface Sample {
}
