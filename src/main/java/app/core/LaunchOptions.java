package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Activity launch options for starts the launcher makes on the user's behalf. */
public final class LaunchOptions {

    private LaunchOptions() {
    }

    /**
     * Lets a pending intent sent with these options start its activity from the background, which
     * Android 14 and later otherwise deny to the sender.
     */
    public static ActivityOptions configure(ActivityOptions options) {
        if (DebugFlags.atLeastU) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }

    /**
     * Options that grow the started activity out of {@code view}, or plain options when there is
     * no view, as a bundle.
     */
    public static Bundle createBundle(Context context, View view) {
        ActivityOptions options = view == null ? ActivityOptions.makeBasic()
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        return configure(options).toBundle();
    }
}
