package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The dialog that tells why notifications may not arrive (SettingsKind.showAutostartDialog): the
 * title, the message (with its learn-more link), OK, which runs the callback, and, where the
 * device maker's autostart manager is installed, a button that opens it.
 */
public final class DispatchLambda implements Runnable {
    public final int titleRes;
    public final CharSequence message;
    public final AutostartSuggestion level;
    public final Context context;
    public final ImageCache host;
    public final String url;
    public final PendingValue3 callback;

    public DispatchLambda(int titleRes, CharSequence message, AutostartSuggestion level, Context context,
            ImageCache host, String url, PendingValue3 callback) {
        this.titleRes = titleRes;
        this.message = message;
        this.level = level;
        this.context = context;
        this.host = host;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke());
        if (level == AutostartSuggestion.SUGGEST_AUTOSTART) {
            builder.setNeutralButton(R.string.dialog_notifications_broken_button_autostart, (dialog, which) -> {
                Intent intent = SettingsKind.Companion.getAutostartIntent();
                if (intent != null) {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
        AlertDialog dialog = builder.show();
        // The learn-more link of the message answers taps.
        TextView text = dialog.findViewById(android.R.id.message);
        if (text != null) {
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
