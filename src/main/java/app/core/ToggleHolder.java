package app.core;

/** Holds the state of a settings switch (toggle), which SettingsToggleContinuation's kind 3 sets. */
public final class ToggleHolder {
    public final MutableStateHolder toggle = new MutableStateHolder(false);
}
