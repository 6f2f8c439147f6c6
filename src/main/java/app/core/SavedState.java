package app.core;

/**
 * A state that a suspended step keeps until it resumes (the current one of a worker's items, or a
 * writer's scope).
 */
public interface SavedState {
}
