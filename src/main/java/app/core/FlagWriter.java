package app.core;

/**
 * Writes the app's one-bit flags: sets the bits of mask when value is true and clears them when it
 * is false (every SettingsWriter is one).
 */
public interface FlagWriter {
    void write(boolean value, long mask);
}
