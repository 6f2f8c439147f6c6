package app.core;

/**
 * Keeps the app's word of one-bit flags (tips shown, steps done) and saves it. Each call sets the
 * bits of mask when value is true and clears them when it is false; the other names callers use
 * do the same.
 */
public interface SettingsWriter extends FlagWriter {

    void updateFlag(boolean value, long mask);

    @Override
    default void write(boolean value, long mask) {
        updateFlag(value, mask);
    }

    default void persist(boolean value, long mask) {
        updateFlag(value, mask);
    }

    default void scheduleWrite(boolean value, long mask) {
        updateFlag(value, mask);
    }

    default void setTipShown(boolean value, long mask) {
        updateFlag(value, mask);
    }
}
