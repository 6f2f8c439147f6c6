package app.core;

/**
 * The haptics service (bound to ViewAnimator): plays the haptic feedback and shows the haptics
 * reminder when a user skipped it.
 */
public interface Haptics {
    Companion Companion = new Companion();

    void showReminder();

    /** The companion that the haptic effect call sites name. */
    final class Companion {
    }
}
