/*
 * Drives one ping step for a PingWorker. The task sets the worker state to 9, then, under the
 * state's lock, sends a ping only if none is still outstanding. checkTimeout throws
 * SocketTimeoutException once isTimedOut reports true.
 */
package app.core;

import java.net.SocketTimeoutException;

public final class PingTask extends BaseTask {

  public final PingWorker worker;

  public PingTask(PingWorker thread) {
    this.worker = thread;
  }

  public final void checkTimeout() {
    try {
      if (this.isTimedOut()) {
        throw new SocketTimeoutException("timeout");
      }
    } catch (Throwable thrown) {
      // The checked SocketTimeoutException passes through rethrowUnchecked, so checkTimeout need
      // not declare it.
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public final void run() {
    this.worker.updateState(9);
    PingState state = this.worker.state;
    synchronized (state) {
      long sequence = state.sequence;
      long nextSequence = state.nextSequence;
      // A sequence still below nextSequence means an earlier ping is counted as outstanding, so no
      // new one is sent.
      if (sequence < nextSequence) {
        return;
      }

      state.nextSequence = nextSequence + 1L;
      // The 1000000000 ns gives a deadline one second from now.
      state.deadline = System.nanoTime() + 1000000000L;
    }

    TaskQueue executor = state.executor;
    // The ping is queued outside the lock with no delay. A state label of "conn" gives the message
    // label "conn ping".
    String label = StringBuilderHelper.appendAll(new StringBuilder(), state.label, " ping");
    executor.schedule(new PingMessage(label, state, 1), 0L);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
