/*
 * Static one-line wrappers around platform and java.util.stream calls added in newer Android API
 * levels. They cover job content-URI triggers, HDR display capabilities, locale lists, default
 * network callbacks, notification listener rebind and unbind, and wallpaper streams. Callers can
 * keep each such call inside their own API-level check by going through these methods instead of
 * calling the platform directly. The methods share no state and need no call order.
 */
package app.core;

import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.LocaleList;
import android.service.notification.NotificationListenerService;
import android.view.Display;

import dralalio.launcher.notification.NotificationListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public abstract class SdkCompat2 {
    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static IntStream chars(CharSequence charSequence) {
        return charSequence.chars();
    }

    public static JobInfo.TriggerContentUri newContentUri(Uri uri, int i) {
        // i is the TriggerContentUri flags value, for example whether changes under descendants of
        // uri also trigger the job.
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static IntStream oneTo(int n) {
        // The range stops before n, so oneTo(4) gives 1, 2, 3, and oneTo(1) or anything lower is
        // empty.
        return IntStream.range(1, n);
    }

    public static void forEachItem(Stream stream, ItemConsumer consumer) {
        stream.forEach(consumer);
    }

    public static Display.HdrCapabilities getHdrCapabilities(Display display) {
        return display.getHdrCapabilities();
    }

    public static void noop() {
    }

    public static void setContentMaxDelay(JobInfo.Builder builder, long j) {
        // The maximum delay in milliseconds, after a content change, before the job must run.
        builder.setTriggerContentMaxDelay(j);
    }

    public static CharSequence importanceExplanation(NotificationListenerService.Ranking ranking) {
        return ranking.getImportanceExplanation();
    }

    public static Object[] toArray(Stream stream) {
        return stream.toArray();
    }

    public static Locale getLocale(LocaleList localeList, int index) {
        return localeList.get(index);
    }

    public static Stream mapToObjects(IntStream stream, IntMapper mapper) {
        return stream.mapToObj(mapper);
    }

    public static void registerDefaultCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public static LocaleList asLocaleList(Object obj) {
        // Unchecked cast: any argument that is not a LocaleList throws ClassCastException.
        return (LocaleList) obj;
    }

    public static void requestRebind(ComponentName componentName) {
        NotificationListenerService.requestRebind(componentName);
    }

    public static void requestUnbind(NotificationListener notificationListener) {
        notificationListener.requestUnbind();
    }

    public static int setWallpaperStream(WallpaperManager wallpaperManager, InputStream inputStream, int i) throws IOException {
        // Passes no crop hint and allowBackup true; i holds the WallpaperManager flags choosing
        // system, lock or both, and the result is the new wallpaper id, or 0 on failure.
        return wallpaperManager.setStream(inputStream, null, true, i);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long j) {
        // The delay in milliseconds from a detected content change until the job is scheduled; a
        // further change during the wait restarts the delay.
        builder.setTriggerContentUpdateDelay(j);
    }
}
