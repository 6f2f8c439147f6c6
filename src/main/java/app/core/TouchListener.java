/*
 * Receives press and release callbacks, each with the target and event.
 */
package app.core;

public interface TouchListener {
    void onPressed(TouchTarget target, TouchEvent e);

    void onReleased(TouchTarget target, TouchEvent e);
}
