package app.core;

/**
 * The source of the app cards whose icons an {@link AnyconPreview} is drawn for. Nothing asks it
 * for more than being one yet.
 */
public interface CardRepository {
}
