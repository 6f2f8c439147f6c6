package core;

/**
 * How the home screen meets apps closed to it from the recent apps: when
 * {@link #animateAppClose} is set, HomeActivity plays the close animation that the gesture
 * navigation contract of a returning app asks for.
 */
public final class RecentAppsController {

    public boolean animateAppClose;

    public RecentAppsController(boolean animateAppClose) {
        this.animateAppClose = animateAppClose;
    }
}
