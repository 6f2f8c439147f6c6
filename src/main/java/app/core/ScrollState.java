package app.core;

/**
 * The screen a notification or media tile is shown on, passed to the entry's actions (open,
 * dismiss, reply) so they act for that screen.
 */
public interface ScrollState {
}
