/*
 * Holds usage statistics for one package and activity. Names, last-used time and the index range
 * are fixed at construction. Launch count, hourly counts and usage time stay mutable, and usage
 * time always starts at zero.
 */
package app.core;

import java.util.TreeMap;

public final class UsageRecord {
    public final String activityName;
    /**
     * The TreeMap keeps daily totals ordered by their keys.
     */
    public final TreeMap dailyTotals;
    public int[] hourlyCounts;
    public final int firstIndex;
    public int launchCount;
    public final int lastIndex;
    public final long lastUsed;
    public final String packageName;
    public long usageTime;

    public UsageRecord(String packageName, String activityName, long lastUsed, int launchCount, int firstIndex, int lastIndex, int[] hourlyCounts, TreeMap dailyTotals) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.lastUsed = lastUsed;
        this.usageTime = 0;
        this.launchCount = launchCount;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.hourlyCounts = hourlyCounts;
        this.dailyTotals = dailyTotals;
    }
}
