/*
 * Animates a point along a curved path: each keyframe's path is measured and the point at the
 * given fraction of its length is returned, extended along the tangent past either end. A value
 * callback can override the result when the keyframe has an end frame. The point, arrays and
 * PathMeasure are reused, so each call overwrites the point returned by the previous one.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointKeyframe extends KeyframeAnimationBase {
   /**
    * Keyframe whose path is currently loaded into the measure, so the same path is not re-measured
    * on every frame.
    */
   public PathKeyframe lastPath;
   public final PointF point = new PointF();
   public final float[] position = new float[2];
   public final float[] tangent = new float[2];
   public final PathMeasure pathMeasure = new PathMeasure();

   public PathPointKeyframe(ArrayList keyframes) {
      super(keyframes);
   }

   @Override
   public final Object getValue(AnimKeyframe keyframe, float fraction) {
      PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
      Path path = pathKeyframe.path;
      KeyframeValueCallback valueCallback = this.valueCallback;
      // The callback is asked only when the keyframe has an end frame, and a null answer falls
      // back to the path position.
      if (valueCallback != null && keyframe.endFrame != null) {
         Object value = valueCallback.resolveValue(pathKeyframe.startFrame, pathKeyframe.endFrame, (PointF)pathKeyframe.startValue, (PointF)pathKeyframe.endValue, this.getLinearProgress(), fraction, this.progress);
         if (value != null) {
            return (PointF)value;
         }
      }

      if (path == null) {
         return (PointF)keyframe.startValue;
      } else {
         PathKeyframe previous = this.lastPath;
         PathMeasure measure = this.pathMeasure;
         if (previous != pathKeyframe) {
            measure.setPath(path, false);
            this.lastPath = pathKeyframe;
         }

         float length = measure.getLength();
         // For length 200 and fraction 0.25 the distance is 50.
         float distance = length * fraction;
         float[] pos = this.position;
         float[] tan = this.tangent;
         measure.getPosTan(distance, pos, tan);
         PointF result = this.point;
         result.set(pos[0], pos[1]);
         // beyond either end of the path, extend along the tangent
         if (distance < 0.0F) {
            // getPosTan clamps to the path's start, so a fraction of -0.1 on length 200 gives -20
            // and moves the point 20 back along the start tangent.
            result.offset(tan[0] * distance, tan[1] * distance);
            return result;
         } else {
            if (distance > length) {
               tan = this.tangent;
               // A fraction of 1.1 on length 200 gives 220, and the point moves 20 past the end
               // along the end tangent.
               result.offset(tan[0] * (distance - length), tan[1] * (distance - length));
            }

            return result;
         }
      }
   }
}
