package app.core;

/** Loads the feature switch (FeatureFlags.enabled): its supplier registers the group's settings before one is read. */
public final class FeatureFlagsHolder {
    public static final GroupSupplier supplier = new GroupSupplier(FeatureFlags.class);

    private FeatureFlagsHolder() {
    }
}
