package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

/** Context helpers: colour resources, receiver registration and starting activities from a view. */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int create(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolveColor(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /** Registers a receiver for broadcasts from the system or this app only. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler scheduler) {
        ContextCompat.registerReceiver(context, receiver, filter, null, scheduler, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Starts the activity, revealed from the view when one is given; when it cannot be started the
     * "app not available" toast shows instead.
     */
    public static void startIntent(Intent intent, Context context, View view) {
        try {
            startIntentSafe(intent, context, view);
        } catch (ActivityLaunchFailedException e) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    public static void open(Intent intent, Context context, View view) {
        startIntent(intent, context, view);
    }

    /** Starts the activity, revealed from the view when one is given, and reports a failure to the caller. */
    public static void startIntentSafe(Intent intent, Context context, View view) throws ActivityLaunchFailedException {
        Bundle options = null;
        if (view != null) {
            options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            throw new ActivityLaunchFailedException(e);
        }
    }

    /** Checks a parallelism limit for a dispatcher: it must be at least 1. */
    public static void setLimit(int limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + limit);
        }
    }

    /** A colour read from Lottie JSON (an [r, g, b, a] array of 0..1 or 0..255 values), by Lottie's ColorParser. */
    public static Integer resolve(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws java.io.IOException {
        return com.airbnb.lottie.parser.ColorParser.INSTANCE.parse(reader, scale);
    }

    /** Appends one character drawn by span (an inline drawable such as a ReplacementSpan). */
    public static void applySpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        builder.append('\u00a0');
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Appends an icon span (see {@link #applySpan}). */
    public static void appendIcon(SpannableStringBuilder builder, Object span) {
        applySpan(builder, span);
    }
}
