package app.core;

/** Renders the goal widgets of list items; bound once in the dependency module and handed to the item adapter. */
public interface RenderGoalHandle {
}
