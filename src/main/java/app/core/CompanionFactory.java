package app.core;

/** The companion object of ContextProvider. */
public final class CompanionFactory {
}
