/*
 * Range window from start to end on a host that also stores a gap time and a length time.
 */
package app.core;

public final class TimedSpan extends AbstractRangeWindow {
   public final long gapTime;
   public final long lengthTime;

   public TimedSpan(TimelineHost host, long start, long end, long gapTime, long lengthTime) {
      super(host, start, end);
      this.gapTime = gapTime;
      this.lengthTime = lengthTime;
   }
}
