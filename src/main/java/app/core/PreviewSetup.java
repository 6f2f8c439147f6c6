/*
 * Builds the preview for an item that a pin request offers to add, and appends it to the given
 * dialog view. Kind 0 reads the request's widget info and loads its preview image, falling back to
 * the widget's icon. Any other kind loads the shortcut's icon through LauncherApps. Both load at
 * the screen's density, and the picture goes into a new full-width ImageView.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.shortcut.AddItemActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the preview of the item a pin request adds into the dialog's content view: {@link #kind}
 * 0 shows the widget's preview image (its icon where it has none), 1 the shortcut's icon.
 */
public final class PreviewSetup implements Function1<View, Unit> {
    public final AddItemActivity activity;
    public final int kind;

    public PreviewSetup(AddItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        LauncherApps.PinItemRequest request = activity.pinItemRequest;
        // Without a pin request nothing is added, and the view stays empty.
        if (request == null) {
            return Unit.INSTANCE;
        }
        // The density makes the images load at the resolution the screen uses.
        int density = activity.getResources().getDisplayMetrics().densityDpi;
        Drawable drawable;
        if (kind == 0) {
            AppWidgetProviderInfo info = PlatformCompat2.getAppWidgetProviderInfo(request, activity);
            drawable = info == null ? null : info.loadPreviewImage(activity, density);
            // The icon is only a fallback: it is loaded when the widget info exists but has no
            // preview image.
            if (drawable == null && info != null) {
                drawable = info.loadIcon(activity, density);
            }
        } else {
            ShortcutInfo shortcut = PlatformCompat2.getShortcutInfo(request);
            LauncherApps launcherApps = activity.getSystemService(LauncherApps.class);
            // If the shortcut or the LauncherApps service is missing, the drawable is null. The
            // empty ImageView is still added.
            drawable = shortcut == null || launcherApps == null ? null
                    : launcherApps.getShortcutIconDrawable(shortcut, density);
        }
        ImageView image = new ImageView(activity);
        // Lets the view's height follow the image's aspect ratio within the full width.
        image.setAdjustViewBounds(true);
        image.setImageDrawable(drawable);
        ((ViewGroup) view).addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return Unit.INSTANCE;
    }
}
