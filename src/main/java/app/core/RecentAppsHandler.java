package app.core;

/** Takes the recent-apps action that a dialog button (LauncherActionLambda's id 9) asks for. */
public interface RecentAppsHandler {

    void handle();
}
