package app.core;

/**
 * Measures the size options of one group (index) against a target box; ids holds one value for
 * each option, in the order of specs.
 */
public interface SizeMeasurer {
    SizeCandidates measure(int index, SpecArray specs, int[] ids);
}
