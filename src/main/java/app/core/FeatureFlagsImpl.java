package app.core;

/** The feature switches the dependency module hands out as {@link FeatureFlags}. */
public final class FeatureFlagsImpl implements FeatureFlags {
    /** Whether the tile list offers no editing. */
    public boolean editingDisabled;
}
