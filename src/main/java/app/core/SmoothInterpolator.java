package app.core;

/** The standard fast-out, slow-in easing: cubic bezier (0.4, 0) (0.2, 1). */
public final class SmoothInterpolator extends EasingInterpolator {

    public SmoothInterpolator() {
        super(0.4f, 0.0f, 0.2f, 1.0f);
    }
}
