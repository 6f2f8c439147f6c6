package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts an activity of another app, with the options given (a launch animation). */
public final class ActivityStarter {
    public static final ActivityStarter INSTANCE = new ActivityStarter();

    private ActivityStarter() {
    }

    /**
     * Starts intent; from a context that is no activity, in a new task. {@code mask} is the Kotlin
     * default-arguments mask the callers pass. False when no activity takes the intent.
     */
    public static boolean start(ActivityStarter starter, Context context, Intent intent, Bundle options, int mask) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
