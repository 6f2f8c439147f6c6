/*
 * An immutable set of transition parameters: style, start and end scale, a reverse flag, and a
 * duration and delay. The values are stored exactly as passed, with no range checks.
 */
package app.core;

public final class TransitionSpec {
   public final int style;
   public final float startScale;
   public final float endScale;
   public final boolean reverse;
   public final long duration;
   public final long delay;

   public TransitionSpec(int style, float startScale, float endScale, boolean reverse, long duration, long delay) {
      this.style = style;
      this.startScale = startScale;
      this.endScale = endScale;
      this.reverse = reverse;
      this.duration = duration;
      this.delay = delay;
   }
}
