package app.core;

/** A range of lightness (0 black to 1 white) that a colour's lightness is mapped into. */
public final class HueRange {
    public final double start;
    public final double end;

    public HueRange(double start, double end) {
        this.start = start;
        this.end = end;
    }
}
