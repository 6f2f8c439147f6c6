package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;

/** The tasks handed over and waiting to be run, as the futures of their results. */
public class TaskQueue extends ConcurrentLinkedQueue<Future<?>> {
}
