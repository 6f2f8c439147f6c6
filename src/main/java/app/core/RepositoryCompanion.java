package app.core;

/** The companion object of {@link LauncherModel2}. */
public final class RepositoryCompanion {
}
