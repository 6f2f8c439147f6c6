package app.core;

/** The companion of {@link HighUsageRefresher}; its helpers are the refresher's static members. */
public final class HighUsageRefresherCompanion {
}
