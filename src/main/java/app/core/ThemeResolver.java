package app.core;

/** The settings holder that theme-dependent parts are given (bound to ConfigHolder). */
public interface ThemeResolver {
}
