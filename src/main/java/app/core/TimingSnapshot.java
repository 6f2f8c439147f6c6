/*
 * Holds mutable long timing and counter fields with no behaviour.
 */
package app.core;

public final class TimingSnapshot
{
	public long createdTime;
	public long elapsedTime;
	public long endTime;
	public long frameCount;
	public long lastUpdate;
	public long startTime;
	public long totalBytes;
}
