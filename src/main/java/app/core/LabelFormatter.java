package app.core;

/** Formats item labels for a screen; part of TransitionParams. */
public interface LabelFormatter {
}
