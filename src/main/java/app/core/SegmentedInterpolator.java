package app.core;

import android.animation.TimeInterpolator;

public final class SegmentedInterpolator implements TimeInterpolator {
    public int[] segmentDurations;
    public int segmentCount;
    public int totalSteps;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        int i;
        // Progress is rounded to the nearest whole step, then whole segments are consumed in
        // order.
        int i2 = (int) ((this.totalSteps * f) + 0.5f);
        int i3 = this.segmentCount;
        int[] iArr = this.segmentDurations;
        int i5 = 0;
        while (i5 < i3 && (i = iArr[i5]) <= i2) {
            i2 -= i;
            i5++;
        }
        // Each completed segment adds 1/segmentCount; the remaining steps are divided by
        // the segment's length times segmentCount. At the end the result is exactly 1.
        return ((float) i5 / i3) + (i5 < i3 ? (float) i2 / (iArr[i5] * i3) : 0.0f);
    }
}
