package app.core;

/** Something that is switched on or off. */
public interface ToggleSource {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
