package app.core;

/** An action that a list sheet offers to pick (UiActionLambda's id 1 hands the picked one to its listener). */
public interface Selection {
}
