package app.core;

/** The type of HomeActivity's companion object, as Java callers hold HomeActivity.Companion. */
public interface HomeActivityCompanion {
}
