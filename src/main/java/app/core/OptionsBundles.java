package app.core;

import android.app.ActivityOptions;
import android.os.Bundle;

/** Bundles of {@link ActivityOptions} to pass to startActivity. */
public final class OptionsBundles {
    private OptionsBundles() {
    }

    /** The options as a bundle, or null when there are none. */
    public static Bundle toBundle(ActivityOptions options) {
        return options != null ? options.toBundle() : null;
    }
}
