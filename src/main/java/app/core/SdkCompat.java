/*
 * Collects static wrappers around newer Android platform APIs: SDK extension levels, install
 * source lookup, current location, window insets, vibration composition, outline paths, media
 * route discovery and process exit history. Most methods forward their arguments to one platform
 * call and return its result unchanged. getInstallSourceInfo is the exception: it passes its
 * checked lookup failure to rethrow, which throws it without the method declaring it.
 */
package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.Path;
import android.location.LocationManager;
import android.media.RouteDiscoveryPreference;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.VibrationEffect;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowMetrics;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public abstract class SdkCompat {

    public static void noOp() {
    }

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getExtensionVersionBaseline() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static String getReleaseOrCodename() {
        return Build.VERSION.RELEASE_OR_CODENAME;
    }

    public static InstallSourceInfo getInstallSourceInfo(PackageManager pm) {
        try {
            // Looks up the install source for a fixed package name; PackageManager throws the
            // checked NameNotFoundException when that package is not installed.
            return pm.getInstallSourceInfo("dralalio.launcher");
        } catch (Throwable thrown) {
            // rethrow never returns normally, so this throw only satisfies reachability; the
            // original exception reaches the caller unchanged and undeclared.
            throw rethrow(thrown);
        }
    }

    public static String getInstallingPackageName(InstallSourceInfo info) {
        return info.getInstallingPackageName();
    }

    public static String getInitiatingPackageName(InstallSourceInfo info) {
        return info.getInitiatingPackageName();
    }

    public static String getOriginatingPackageName(InstallSourceInfo info) {
        return info.getOriginatingPackageName();
    }

    public static InstallSourceInfo toInstallSourceInfo(Object obj) {
        // Unchecked cast: null passes through, and an object of any other type raises
        // ClassCastException.
        return (InstallSourceInfo) obj;
    }

    public static void requestCurrentLocation(LocationManager manager, String provider, CancellationSignal cancel,
            Executor executor, Consumer consumer) {
        // The consumer receives the location, or null if none is found, on the given executor;
        // signalling cancel stops the request.
        manager.getCurrentLocation(provider, cancel, executor, consumer);
    }

    public static WindowInsets getWindowInsets(WindowMetrics metrics) {
        return metrics.getWindowInsets();
    }

    public static VibrationEffect.Composition startComposition() {
        return VibrationEffect.startComposition();
    }

    public static void addPrimitive(VibrationEffect.Composition composition, int primitiveId) {
        // Adds the primitive at full scale 1.0 with no delay.
        composition.addPrimitive(primitiveId, 1.0f);
    }

    public static void addPrimitiveWithIntensity(VibrationEffect.Composition composition, float scale, int delayMillis) {
        // The primitive id is fixed at 1; only the scale and the delay come from the caller.
        composition.addPrimitive(1, scale, delayMillis);
    }

    public static void addPrimitiveWithDelay(VibrationEffect.Composition composition, int primitiveId, float scale,
            int delayMillis) {
        composition.addPrimitive(primitiveId, scale, delayMillis);
    }

    public static VibrationEffect composeEffect(VibrationEffect.Composition composition) {
        return composition.compose();
    }

    public static void setOutlinePath(Outline outline, Path path) {
        outline.setPath(path);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(FeatureList features) {
        // Passing false turns off active scanning for the preferred features list.
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package means the calling app's own package, pid 0 matches every process, and a
        // maximum of 0 returns every stored record.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static long getTimestamp(ApplicationExitInfo exitInfo) {
        return exitInfo.getTimestamp();
    }

    public static int getReason(ApplicationExitInfo exitInfo) {
        return exitInfo.getReason();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so it never fails; the caller infers T as
        // RuntimeException and does not have to declare the checked throwable.
        throw (T) thrown;
    }
}
