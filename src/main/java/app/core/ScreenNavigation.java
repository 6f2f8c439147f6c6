package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import core.ContextUtils;

/** Where the settings pages' links lead: web pages and the app's store page, and what is shared. */
public final class ScreenNavigation {

    /** Opens the address in the app that shows it (a browser for a web page). */
    public void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Lets the user pick an app to send the text with. */
    public void shareText(Context context, CharSequence title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(send, title));
    }

    /** The app's page in the store. */
    public static String storeUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextUtils.startActivitySafely(intent, context, null);
    }
}
