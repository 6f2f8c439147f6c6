package app.core;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Static helpers for starting activities, system services, receivers and text building.
 */
public abstract class IntentLauncher {

    /** Starts the activity with the given launch options, which may be null. */
    public static void launch(Intent intent, Context context, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    /** Same as {@link #launch}. */
    public static void start(Intent intent, Context context, Bundle options) {
        launch(intent, context, options);
    }

    /**
     * Starts the activity so that it grows out of the given view; a null view starts it without
     * launch options.
     */
    public static void startActivity(Intent intent, Context context, View view) {
        Bundle options = view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        launch(intent, context, options);
    }

    /** Starts the intent that the dialog of item's tile asks for, growing from view. */
    public static void launchIntent(Intent intent, ItemInfo item, View view) {
        startActivity(intent, view.getContext(), view);
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** The colour of a colour resource, for the context's theme. */
    public static int create(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Registers a receiver that only the system and this app can reach, run on the handler. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        ContextCompat.registerReceiver(context, receiver, filter, null, handler, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static SpannableStringBuilder appendLineBreak(SpannableStringBuilder text) {
        return text.append('\n');
    }

    /** Appends one space that carries the span, for example an image drawn in its place. */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder text, Object span) {
        return text.append(" ", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
