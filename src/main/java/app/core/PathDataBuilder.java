/*
 * Builds a path from straight segments while tracking a heading angle. lineTo stores each point in
 * vertices and makes an ArcSegment from the previous end point. Through arcToAngle, it first
 * records a turn toward the segment's angle plus 270, then appends the segment to commands and
 * moves the last point. applyTo replays each vertices entry as a PathOperation onto a Path with a
 * matrix. reset clears both lists and sets a new start point and heading.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathDataBuilder {
    public final ArrayList commands;
    public float currentAngle;
    public float lastX;
    public float lastY;
    public float rotationAngle;
    public float startX;
    public float startY;
    public final ArrayList vertices;

    public PathDataBuilder() {
        final ArrayList vertices = new ArrayList();
        this.vertices = vertices;
        final ArrayList commands = new ArrayList();
        this.commands = commands;
        // Starts at the origin with a heading of 270 degrees, rotationAngle 270 and empty lists.
        this.reset(0.0f, 0.0f, 270.0f, 0.0f);
    }

    public final void lineTo(final float lastX, final float lastY) {
        final PathPoint pathPoint = new PathPoint();
        pathPoint.x = lastX;
        pathPoint.y = lastY;
        this.vertices.add(pathPoint);
        // The segment runs from the previous end point (lastX, lastY) to the new point.
        final ArcSegment arcSegment = new ArcSegment(pathPoint, this.lastX, this.lastY);
        final float n = arcSegment.getAngle() + 270.0f;
        final float n2 = arcSegment.getAngle() + 270.0f;
        // The turn is added before the segment, so commands keep rotation-then-line order.
        this.arcToAngle(n);
        this.commands.add(arcSegment);
        // The heading is set here even when arcToAngle skipped a turn of more than 180 degrees.
        this.currentAngle = n2;
        this.lastX = lastX;
        this.lastY = lastY;
    }

    public final void reset(final float n, final float startY, final float n2, final float n3) {
        this.startX = n;
        this.startY = startY;
        this.lastX = n;
        this.lastY = startY;
        this.currentAngle = n2;
        // For example, a heading of 270 and an offset of 100 give (270 + 100) % 360 = 10.
        this.rotationAngle = (n2 + n3) % 360.0f;
        this.vertices.clear();
        this.commands.clear();
    }

    public final void applyTo(final Matrix matrix, final Path path) {
        final ArrayList vertices = this.vertices;
        for (int size = vertices.size(), i = 0; i < size; ++i) {
            ((PathOperation)vertices.get(i)).apply(matrix, path);
        }
    }

    public final void arcToAngle(final float currentAngle) {
        final float currentAngle2 = this.currentAngle;
        if (currentAngle2 == currentAngle) {
            return;
        }
        // For example, turning from 270 to 0 gives (0 - 270 + 360) % 360 = 90, while turning from
        // 270 to 180 gives 270.
        final float sweep = (currentAngle - currentAngle2 + 360.0f) % 360.0f;
        // A turn of more than 180 degrees is not recorded and leaves currentAngle unchanged.
        if (sweep > 180.0f) {
            return;
        }
        // Both ends are the current point, so the rotation changes only the angle and not the
        // position.
        final RotationSegment rotationSegment = new RotationSegment(this.lastX, this.lastY, this.lastX, this.lastY);
        rotationSegment.startAngle = this.currentAngle;
        rotationSegment.sweep = sweep;
        this.commands.add(new SegmentWrapper(rotationSegment));
        this.currentAngle = currentAngle;
    }
}
