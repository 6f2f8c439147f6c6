package app.core;

import android.app.ActivityOptions;
import android.os.Bundle;

/** Launch options as the bundle that starting an activity takes. */
public final class OptionsConverter {
    private OptionsConverter() {
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }
}
