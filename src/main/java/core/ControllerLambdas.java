package core;

import kotlin.jvm.functions.Function1;

/**
 * Updates of a state value made for a controller; kind tells the call site. 23: the overlay state
 * of HomeButtonController (captured) on a Samsung device whose recent-apps gesture may start
 * from the Home button: the overlay asks for the dialog explaining that gesture.
 */
public final class ControllerLambdas implements Function1 {

    public final int kind;
    public final Object captured;

    public ControllerLambdas(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /** Returns the new value of the state, given its current value. */
    @Override
    public Object invoke(Object current) {
        switch (kind) {
            case 23:
                return new OverlayRequest(23, captured);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
