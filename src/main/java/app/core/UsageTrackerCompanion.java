package app.core;

/**
 * The companion object of {@link UsageTracker}. It holds no members: the preference keys are
 * written out where they are read.
 */
public final class UsageTrackerCompanion {
}
