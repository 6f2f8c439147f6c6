package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * The tap on the link of the restricted-settings message: opens this app's page in the system
 * settings, where Android lets the user allow its restricted settings. The code gives no address
 * for the article the link names, so the link leads to that page.
 */
public final class LinkClickAction implements View.OnClickListener {
    /** Which link of the message this is (3: the restricted-settings one). */
    public final int linkId;

    /**
     * The Kotlin default-arguments form: {@code defaults} marks the arguments left at their
     * defaults and {@code marker} is always null.
     */
    public LinkClickAction(int linkId, int defaults, Object marker) {
        this.linkId = linkId;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        IntentLauncher.startActivity(intent, context, view);
    }
}
