package app.core;

/**
 * The application's companion object (LauncherApplication.Companion), which holds the
 * process-wide Koin modules; reading it makes sure they are set up.
 */
public interface LauncherCompanion {
}
