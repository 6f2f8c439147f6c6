package app.core;

/**
 * The target box that size options are matched against (Integer.MAX_VALUE: no limit), and
 * whether the box may be turned to the option's orientation.
 */
public final class SolverConfig {
    public final int maxWidth;
    public final int maxHeight;
    public final boolean swapDimensions;

    public SolverConfig(int maxWidth, int maxHeight, boolean swapDimensions) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.swapDimensions = swapDimensions;
    }
}
