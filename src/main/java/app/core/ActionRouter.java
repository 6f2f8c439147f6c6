package app.core;

/** The router of the launcher's actions (the module's definition), with the actions it routes. */
public final class ActionRouter {
    public final LauncherActions actions;

    public ActionRouter(LauncherActions actions) {
        this.actions = actions;
    }
}
