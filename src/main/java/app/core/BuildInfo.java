package app.core;

/**
 * Build id of a native library for one architecture, as written into a report.
 */
public abstract class BuildInfo {
}
