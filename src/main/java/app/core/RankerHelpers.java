package app.core;

/** The companion of {@link UsageHistoryRanker}; the ranker's helpers are its static members. */
public final class RankerHelpers {
}
