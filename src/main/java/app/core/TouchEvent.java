package app.core;

/** The press or release a {@link TouchListener} is told of. */
public interface TouchEvent {
}
