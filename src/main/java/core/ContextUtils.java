package core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

/** Context helpers: colours and activity starts that cannot crash the caller. */
public final class ContextUtils {

    private ContextUtils() {}

    public static int color(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Starts intent with options; when no activity handles it, shows the unknown-error toast.
     * Returns whether the activity was started.
     */
    public static boolean startActivitySafely(Intent intent, Context context, Bundle options) {
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
