package app.core;

/**
 * The button adapter the dependency module builds (ServiceFactory(1)) from the services it works
 * with.
 */
public final class ButtonAdapter {
    public final ButtonCallbacks buttonCallbacks;

    public ButtonAdapter(ButtonCallbacks buttonCallbacks) {
        this.buttonCallbacks = buttonCallbacks;
    }
}
