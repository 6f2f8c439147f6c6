/*
 * Static wrappers that each forward their arguments to one Android framework call, covering menu
 * item tooltips, shortcuts and icon tints, notification builders and channels, remote action
 * fields, location accuracy values, adaptive icons, scroll factors, foreground services and
 * broadcast receiver registration. No method keeps state, so calls may come in any order.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewConfiguration;

/**
 * Abstract and holding only static methods, so it serves as a namespace and is never instantiated.
 */
public abstract class AndroidCompat2 {

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    /**
     * The bitmap becomes the foreground layer and the background layer is null.
     */
    public static Drawable createAdaptiveIconDrawable(BitmapDrawable bitmapDrawable) {
        return new AdaptiveIconDrawable(null, bitmapDrawable);
    }

    public static CharSequence getActionTitle(RemoteAction remoteAction) {
        return remoteAction.getTitle();
    }

    public static CharSequence getActionContentDescription(RemoteAction remoteAction) {
        return remoteAction.getContentDescription();
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    /**
     * The int is the modifier key mask passed with the shortcut character; setNumericShortcut
     * below takes the same pair.
     */
    public static void setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    public static float getScaledVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Pair with hasVerticalAccuracy first, since the getter's value only has meaning when the
     * location reports an estimate; the speed and bearing accessors below follow the same pattern.
     */
    public static float getVerticalAccuracyMeters(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    /**
     * Callers cannot pick a timeout; the value is always 0L.
     */
    public static void setTimeoutAfter(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    /**
     * Always passes 0 as the badge icon type.
     */
    public static void setBadgeIconType(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static float getScaledHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static PendingIntent getActionIntent(RemoteAction remoteAction) {
        return remoteAction.getActionIntent();
    }

    /**
     * Always clears the shortcut id by passing null; setSettingsText below does the same with the
     * settings text.
     */
    public static void setShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static void setSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int i) {
        builder.setGroupAlertBehavior(i);
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    /**
     * Registers with no broadcast permission and flags 0, so onReceive runs on the handler's
     * thread; the returned Intent is the framework's sticky-broadcast result and may be null.
     */
    public static Intent registerReceiverWithoutFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 0);
    }

    public static boolean isActionEnabled(RemoteAction remoteAction) {
        return remoteAction.isEnabled();
    }

    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager, String str) {
        return notificationManager.getNotificationChannel(str);
    }

    /**
     * Same as the method above except for flag value 2, which the Android Context API defines as
     * RECEIVER_EXPORTED.
     */
    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 2);
    }

    public static float getSpeedAccuracyMetersPerSecond(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static Icon getActionIcon(RemoteAction remoteAction) {
        return remoteAction.getIcon();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static float getBearingAccuracyDegrees(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    /**
     * The String is the id of the notification channel the built notification will post to.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static void setNumericShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }
}
