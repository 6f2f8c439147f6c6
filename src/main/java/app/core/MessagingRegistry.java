package app.core;

import shared.SystemBarsController;

/**
 * Holds the system bar controller of a window, chosen for the running API level, so a screen
 * reaches its bars through one object.
 */
public final class MessagingRegistry {
    public SystemBarsController controller;

    public MessagingRegistry() {
    }
}
