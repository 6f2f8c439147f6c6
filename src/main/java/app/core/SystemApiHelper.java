/*
 * Groups thin static wrappers around Android notification, package manager, launcher and display
 * calls and around java.time values. Each wrapper hands its arguments straight to the underlying
 * call and returns the result. No method keeps state between calls.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.view.Display;

import dralalio.launcher.notification.NotificationListener;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.chrono.ChronoLocalDate;
import java.util.concurrent.Executor;

public abstract class SystemApiHelper {
    /**
     * The string is passed on as the key of the notification to snooze, with a duration of 1.
     */
    public static void snoozeNotification(NotificationListener notificationListener, String str) {
        notificationListener.snoozeNotification(str, 1L);
    }

    /**
     * The channel id must stay stable, since channels are keyed by id.
     */
    public static NotificationChannel createMorningModeChannel(String str) {
        // High importance lets notifications on this channel make sound and appear prominently;
        // str becomes the user-visible channel name.
        return new NotificationChannel("morning-mode", str, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Uses default importance and the fixed id "batch_reminder"; str becomes the user-visible
     * channel name.
     */
    public static NotificationChannel createBatchReminderChannel(String str) {
        return new NotificationChannel("batch_reminder", str, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Turns off the launcher badge for notifications posted to this channel.
     */
    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void makeLockscreenPublic(NotificationChannel notificationChannel) {
        // Full content shows on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * Returns one of the NotificationManager importance constants; for an unchanged channel from
     * createMorningModeChannel this is IMPORTANCE_HIGH.
     */
    public static int getChannelImportance(NotificationChannel notificationChannel) {
        return notificationChannel.getImportance();
    }

    public static boolean isInstantApp(PackageManager packageManager) {
        return packageManager.isInstantApp();
    }

    /**
     * The cast throws ClassCastException unless the parcelable really is a PinItemRequest.
     */
    public static LauncherApps.PinItemRequest castPinItemRequest(Parcelable parcelable) {
        return (LauncherApps.PinItemRequest) parcelable;
    }

    public static void setExecutor(View2 view2, Executor executor) {
        view2.setExecutor(executor);
    }

    /**
     * Reads the current instant from the given clock, so passing a fixed clock makes the result
     * predictable.
     */
    public static Instant instantNow(Clock clock) {
        return clock.instant();
    }

    public static DayOfWeek dayOfWeek(LocalDate localDate) {
        return localDate.getDayOfWeek();
    }

    // The touch* methods only read the constant.
    public static void touchMinTime() {
        LocalTime localTime = LocalTime.MIN;
    }

    public static void touchMaxTime() {
        LocalTime localTime = LocalTime.MAX;
    }

    public static void touchMinDate() {
        LocalDate localDate = LocalDate.MIN;
    }

    public static void touchMaxDate() {
        LocalDate localDate = LocalDate.MAX;
    }

    /**
     * Gives ISO-8601 text, such as "09:05" for five past nine; seconds appear only when they are
     * non-zero.
     */
    public static String formatTime(LocalTime localTime) {
        return localTime.toString();
    }

    public static String formatDate(LocalDate localDate) {
        return localDate.toString();
    }

    /**
     * Negative, zero or positive as the first time is earlier than, equal to or later than the
     * second.
     */
    public static int compareTimes(LocalTime localTime, LocalTime localTime2) {
        return localTime.compareTo(localTime2);
    }

    /**
     * Accepts any ChronoLocalDate on the right, so a date from another calendar system can be
     * compared as well.
     */
    public static int compareDates(LocalDate localDate, ChronoLocalDate chronoLocalDate) {
        return localDate.compareTo(chronoLocalDate);
    }

    /**
     * Seconds since midnight, from 0 to 86399; 01:30 gives 5400.
     */
    public static int secondOfDay(LocalTime localTime) {
        return localTime.toSecondOfDay();
    }

    public static int hashTime(LocalTime localTime) {
        return localTime.hashCode();
    }

    public static int hashDate(LocalDate localDate) {
        return localDate.hashCode();
    }

    /**
     * True when the display reports support for HDR output.
     */
    public static boolean isHdr(Display display) {
        return display.isHdr();
    }

    public static void empty() {
    }
}
