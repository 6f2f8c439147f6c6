package app.core;

/** What a dialog runs when one of its buttons (positive or negative) is pressed. */
public interface ButtonPressCallback {
}
