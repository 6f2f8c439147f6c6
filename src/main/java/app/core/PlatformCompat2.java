/*
 * Provides static one-line wrappers around platform APIs for pin-item requests, animators, audio
 * focus, bitmap decoding options, configuration color mode and accessibility hints. Each method
 * forwards its arguments to a single platform call or field and returns the result unchanged,
 * keeping those API references in one class.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.accessibility.AccessibilityNodeInfo;

import dralalio.launcher.shortcut.AddItemActivity;

public abstract class PlatformCompat2 {
    /**
     * The boolean returned by accept is not passed back to the caller.
     */
    public static void accept(LauncherApps.PinItemRequest pinItemRequest, Bundle bundle) {
        pinItemRequest.accept(bundle);
    }

    /**
     * The platform returns false when system-wide animation is turned off, for example by a zero
     * animator duration scale.
     */
    public static boolean areAnimatorsEnabled() {
        return ValueAnimator.areAnimatorsEnabled();
    }

    /**
     * The activity serves as the Context for resolving widget info; for a request that is not a
     * widget request, the platform returns null.
     */
    public static AppWidgetProviderInfo getAppWidgetProviderInfo(LauncherApps.PinItemRequest pinItemRequest, AddItemActivity activity) {
        return pinItemRequest.getAppWidgetProviderInfo(activity);
    }

    /**
     * Yields one of the ApplicationInfo CATEGORY_ constants, or CATEGORY_UNDEFINED when the app
     * declares none.
     */
    public static int getCategory(ApplicationInfo applicationInfo) {
        return applicationInfo.category;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    /**
     * The type tells whether the request is for a shortcut or an app widget, and so which of the
     * info getters returns a value.
     */
    public static int getRequestType(LauncherApps.PinItemRequest pinItemRequest) {
        return pinItemRequest.getRequestType();
    }

    public static ShortcutInfo getShortcutInfo(LauncherApps.PinItemRequest pinItemRequest) {
        return pinItemRequest.getShortcutInfo();
    }

    /**
     * The isReverse overload tells the listener whether the animator ran backwards.
     */
    public static void onAnimationEnd(Animator.AnimatorListener animatorListener, Animator animatorTarget, boolean isReverse) {
        animatorListener.onAnimationEnd(animatorTarget, isReverse);
    }

    public static AudioFocusRequest.Builder setOnAudioFocusChangeListener(AudioFocusRequest.Builder builder, AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener, Handler handler) {
        return builder.setOnAudioFocusChangeListener(onAudioFocusChangeListener, handler);
    }

    public static AudioFocusRequest.Builder disablePauseWhenDucked(AudioFocusRequest.Builder builder) {
        // Passing false lets the system lower this app's volume itself when focus is ducked,
        // instead of expecting the app to pause.
        return builder.setWillPauseWhenDucked(false);
    }

    public static AudioFocusRequest buildAudioFocusRequest(AudioFocusRequest.Builder builder) {
        return builder.build();
    }

    /**
     * focusGain is one of the AudioManager AUDIOFOCUS_GAIN constants.
     */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Abandoning uses the same request object that was passed to requestAudioFocus.
     */
    public static int abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        return audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Returns an AudioManager AUDIOFOCUS_REQUEST_ constant: granted, failed or delayed.
        return audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static boolean isShowingHintText(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isShowingHintText();
    }

    public static void onAnimationStart(Animator.AnimatorListener animatorListener, Animator animator, boolean isReverse) {
        animatorListener.onAnimationStart(animator, isReverse);
    }

    /**
     * Makes the same call as disablePauseWhenDucked.
     */
    public static AudioFocusRequest.Builder setWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Writes the field on the given Configuration object only.
        configuration.colorMode = colorMode;
    }

    public static void setHintText(AccessibilityNodeInfo accessibilityNodeInfo, String hintText) {
        accessibilityNodeInfo.setHintText(hintText);
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static int toArgb(Color color) {
        // Converts the color from its own color space into a packed sRGB ARGB int.
        return color.toArgb();
    }

    public static AudioFocusRequest toAudioFocusRequest(Object object) {
        // An argument of another type throws ClassCastException, while null is returned as null.
        return (AudioFocusRequest)object;
    }

    public static Bundle getExtras(LauncherApps.PinItemRequest pinItemRequest) {
        return pinItemRequest.getExtras();
    }
}
