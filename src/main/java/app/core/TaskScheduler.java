/*
 * Declares scheduling of a coroutine continuation or a Runnable after a delay in milliseconds.
 */
package app.core;

import kotlinx.coroutines.CancellableContinuation;

public interface TaskScheduler
{
	void setFrameCallback(long delayMillis, CancellableContinuation task);

	ScheduledTask scheduleTask(long delayMillis, Runnable task, ImageLoader listener);
}
