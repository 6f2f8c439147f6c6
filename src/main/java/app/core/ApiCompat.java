/*
 * Thin static wrappers over Android platform calls. Each method takes the platform object, makes
 * one call or reads one field, and returns the result unchanged. Nothing is cached or shared
 * between calls. The class is abstract and has no instance members, so it is only used through its
 * static methods.
 */
package app.core;

import android.app.Person;
import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.PackageInfo;
import android.graphics.ImageDecoder;
import android.location.LocationManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.view.DisplayCutout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

public abstract class ApiCompat {
    public static boolean hasTransport(NetworkRequest networkRequest, int i) {
        return networkRequest.hasTransport(i);
    }

    public static Class getPersonClass() {
        return Person.class;
    }

    /**
     * Gives the same result as getPersonClass, Person.class, by calling it.
     */
    public static Class personClass() {
        return getPersonClass();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static boolean isLocationEnabled(LocationManager locationManager) {
        return locationManager.isLocationEnabled();
    }

    public static Handler createAsyncHandler(Looper looper) {
        // Handler.createAsync makes a handler whose messages are asynchronous, so synchronization
        // barriers on the looper's queue do not hold them back.
        return Handler.createAsync(looper);
    }

    public static void setAllocator(ImageDecoder imageDecoder) {
        // The constant 1 is ImageDecoder.ALLOCATOR_SOFTWARE, which makes the decoder allocate its
        // bitmap in software memory rather than leave the choice to the default.
        imageDecoder.setAllocator(1);
    }

    public static int getWidgetFeatures(AppWidgetProviderInfo appWidgetProviderInfo) {
        // widgetFeatures is a public field on AppWidgetProviderInfo, so this reads the field
        // directly rather than calling a getter.
        return appWidgetProviderInfo.widgetFeatures;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getHideTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static void setPaneTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setPaneTitle(charSequence);
    }

    public static void setHeading(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setHeading(z);
    }

    public static TextClassification.Request toTextClassificationRequest(Object other) {
        // A plain cast. Any object that is not a TextClassification.Request throws
        // ClassCastException, and null is returned as null.
        return (TextClassification.Request) other;
    }

    public static TextClassification classifyText(TextClassifier textClassifier, TextClassification.Request request) {
        return textClassifier.classifyText(request);
    }

    public static void setScreenReaderFocusable(AccessibilityNodeInfo accessibilityNodeInfo, boolean z) {
        accessibilityNodeInfo.setScreenReaderFocusable(z);
    }

    public static boolean isSuspended(NotificationListenerService.Ranking ranking) {
        return ranking.isSuspended();
    }

    public static float getConfidenceScore(TextLinks.TextLink textLink, String str) {
        return textLink.getConfidenceScore(str);
    }

    public static String getEntity(TextLinks.TextLink textLink, int i) {
        return textLink.getEntity(i);
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int hashCodeOf(DisplayCutout displayCutout) {
        // Returns the cutout's own hashCode, so equal cutouts give equal values.
        return displayCutout.hashCode();
    }
}
