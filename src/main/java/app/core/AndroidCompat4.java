/*
 * Thin static wrappers that each pass their arguments to a single Android platform or library
 * call, so callers can reach newer framework methods through one class. The methods keep no shared
 * state and need no call order. Several of them also fill in fixed arguments, such as a zero
 * offset or zero added spacing, so callers pass only the values that change.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaCodec;
import android.media.MediaDescription;
import android.media.MediaDrmResetException;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AndroidCompat4 {
    public static boolean isMediaDrmReset(Throwable th) {
        // The platform throws MediaDrmResetException when the DRM session can no longer be used,
        // so a true result tells the caller to rebuild the session.
        return th instanceof MediaDrmResetException;
    }

    public static boolean isBatteryOptimizationIgnored(PowerManager powerManager) {
        // The package name is hard-coded here rather than read from the context, so the check
        // always asks about that one package.
        return powerManager.isIgnoringBatteryOptimizations("dralalio.launcher");
    }

    public static Network getActiveNetwork(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }

    public static String[] getParticipants(Notification.CarExtender.UnreadConversation unreadConversation) {
        return unreadConversation.getParticipants();
    }

    public static void sendPendingIntent(PendingIntent pendingIntent, Context context, Intent intent, Bundle bundle) throws PendingIntent.CanceledException {
        // Sends with request code 0 and with no completion callback, handler or required
        // permission. The bundle is passed as the send options.
        pendingIntent.send(context, 0, intent, (PendingIntent.OnFinished) null, (Handler) null, (String) null, bundle);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static Object getNotificationManager(Context context) {
        // The result is typed as Object, so callers must cast it to NotificationManager
        // themselves.
        return context.getSystemService(NotificationManager.class);
    }

    public static Notification.CarExtender.UnreadConversation getUnreadConversation(Notification.CarExtender carExtender) {
        return carExtender.getUnreadConversation();
    }

    public static Drawable getForeground(View view) {
        return view.getForeground();
    }

    public static ActivityOptions makeBasicActivityOptions() {
        return ActivityOptions.makeBasic();
    }

    public static Uri getMediaUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }

    public static StaticLayout.Builder obtainStaticLayout(CharSequence charSequence, int i, TextPaint textPaint, int i2) {
        // The text always starts at offset 0, so i is the end index and i2 is the layout width in
        // pixels.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, i2);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float f) {
        builder.setLineSpacing(0.0f, f);
    }

    public static void clearScrollListener(RecyclerView recyclerView) {
        // Passing null removes any scroll-change listener that was set on the view.
        recyclerView.setOnScrollChangeListener((View.OnScrollChangeListener) null);
    }

    public static int getErrorCode(MediaCodec.CodecException codecException) {
        return codecException.getErrorCode();
    }

    public static String[] getMessages(Notification.CarExtender.UnreadConversation unreadConversation) {
        return unreadConversation.getMessages();
    }

    public static void setOnFrameRenderedListener(MediaCodec mediaCodec, FrameListener frameListener, Handler handler) {
        // The handler chooses the thread that runs frameListener when a rendered frame is
        // reported.
        mediaCodec.setOnFrameRenderedListener(frameListener, handler);
    }

    public static Object getSystemServiceByClass(Context context, Class cls) {
        return context.getSystemService(cls);
    }

    /**
     * Asks the host whether the system suggests showing a rationale before it requests the
     * permission named by str again.
     */
    public static boolean shouldShowPermissionRationale(ResourceText resourceText, String str) {
        return resourceText.shouldShowRequestPermissionRationale(str);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setInsetDrawable(InsetDrawable insetDrawable, Drawable drawable) {
        insetDrawable.setDrawable(drawable);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int i) {
        builder.setMaxLines(i);
    }

    public static Icon getIcon(Notification.Action action) {
        return action.getIcon();
    }

    /** Same as {@link #makeBasicActivityOptions}. */
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }

    /** Same as {@link #sendPendingIntent}. */
    public static void send(PendingIntent pendingIntent, Context context, Intent intent, Bundle bundle) throws PendingIntent.CanceledException {
        sendPendingIntent(pendingIntent, context, intent, bundle);
    }
}
