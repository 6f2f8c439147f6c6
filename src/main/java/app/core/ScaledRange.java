/*
 * Immutable value holding a float scale with an integer width and height.
 */
package app.core;

public final class ScaledRange {
    public final float scale;
    public final int width;
    public final int height;

    public ScaledRange(float scale, int width, int height) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }
}
