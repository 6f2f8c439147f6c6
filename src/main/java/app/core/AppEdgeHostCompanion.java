package app.core;

/** AppEdgeHost's companion object (AppEdgeHost.Companion); its callers read no members of it. */
public final class AppEdgeHostCompanion {
}
