package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;

/**
 * A dialog button's action that opens a page of the system's settings for the app, picked by kind.
 * Kind 2: the battery optimisation settings. Kind 3: the app's own settings page, where the
 * device lets the app start by itself.
 */
public final class ButtonAction implements Function1Like {
    public final int kind;
    public final Context context;

    public ButtonAction(int kind, Context context, kotlin.coroutines.Continuation continuation) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke(Object sheet) {
        Intent intent = kind == 2
                ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
