/*
 * Immutable record of an event's priority, millisecond timestamp and sampled flag, all set by the
 * constructor.
 */
package app.core;

public final class TimedEvent {
	
	public final long timestampMillis;
	public final boolean sampled;
	public final int priority;
	
	public TimedEvent(int priority, long timestampMillis, boolean sampled) {
		this.timestampMillis = timestampMillis;
		this.sampled = sampled;
		this.priority = priority;
	}
}
