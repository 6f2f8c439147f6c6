package app.core;

/** Gives the clock tile the home screen's sheet context for the page controller it is shown by. */
public interface EventLoader {
    LauncherContext load(ScreenNavigator navigator);
}
