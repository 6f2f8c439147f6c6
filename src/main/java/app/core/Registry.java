package app.core;

/** A registry the screens and the dependency container hand around (LauncherNodeArgs, Logger2). */
public interface Registry {
}
