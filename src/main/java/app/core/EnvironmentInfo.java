/*
 * Read-only accessors for an environment's cache location, app identity, counts, timings and
 * texts; getOptionalSize returns a boxed Long, so it can be null.
 */
package app.core;

public interface EnvironmentInfo {
	String openCache();
	int getIntervalSeconds();
	int getId();
	String getCacheDirectory();
	int getCount();
	String getAppName();
	int getPageCount();
	long getTimestamp();
	
	Long getOptionalSize();
	CategoryType getDefaultConfig();
	String getPackageName();
	String getTitle();
	String getSummary();
}
