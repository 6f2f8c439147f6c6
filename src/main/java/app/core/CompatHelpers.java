/*
 * Stateless static wrappers over Android platform calls, in three groups. The first covers
 * back-gesture handling: get a dispatcher from an activity or owner, then register or unregister
 * callbacks on it. The second covers the global animator duration scale and its change listeners.
 * The third covers shader uniforms set by name and typed Parcelable reads from a Bundle or Intent.
 * Each call goes straight to the platform object it is given.
 */
package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.UserHandle;
import android.widget.RemoteViews;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelpers {
    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getOwnerBackDispatcher(DispatcherOwner dispatcherOwner) {
        return dispatcherOwner.getOnBackInvokedDispatcher();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher invokedDispatcher, BackInvokeCallback backInvokeCallback) {
        // The first argument is the callback priority; the dispatcher runs higher-priority
        // callbacks first, so this one comes before callbacks registered at the default priority
        // of 0.
        invokedDispatcher.registerOnBackInvokedCallback(1000000, backInvokeCallback);
    }

    public static void unregisterBackCallback(OnBackInvokedDispatcher invokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        invokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }

    public static OnBackInvokedDispatcher toBackInvokedDispatcher(Object obj) {
        // Unchecked cast: an object that is not a dispatcher fails here with ClassCastException.
        return (OnBackInvokedDispatcher) obj;
    }

    public static void registerDurationScaleListener(DurationScaleListener durationScaleListener) {
        ValueAnimator.registerDurationScaleChangeListener(durationScaleListener);
    }

    public static boolean unregisterDurationScaleListener(DurationScaleCallback durationScaleCallback) {
        // Returns true only if the listener had been registered and is now removed; false if it
        // was never added.
        return ValueAnimator.unregisterDurationScaleChangeListener(durationScaleCallback);
    }

    public static float getDurationScale() {
        // Global factor applied to animator durations; a value of 0 means animations are turned
        // off.
        return ValueAnimator.getDurationScale();
    }

    public static void setSizeUniform(RenderShader renderShader, float f, float f2) {
        // Uniforms are bound by name, so each string must match a uniform declared in the shader;
        // this one takes two floats.
        renderShader.setFloatUniform("in_size", f, f2);
    }

    public static void setTimeUniform(RenderShader renderShader, float f) {
        renderShader.setFloatUniform("in_time", f);
    }

    public static void setAspectRatioUniform(RenderShader renderShader, float f) {
        renderShader.setFloatUniform("in_aspectRatio", f);
    }

    public static void setBackgroundColorUniform(RenderShader renderShader, int i) {
        // Colour uniforms take one packed int colour rather than separate float channels.
        renderShader.setColorUniform("in_backgroundColor", i);
    }

    public static void setBackgroundColor2Uniform(RenderShader renderShader, int i) {
        renderShader.setColorUniform("in_backgroundColor2", i);
    }

    public static Object getBigLargeIcon(Bundle bundle) {
        // Each typed getParcelable returns null when the key is missing or its value is not of the
        // requested class, so callers get null rather than a cast failure.
        return bundle.getParcelable("android.largeIcon.big", Parcelable.class);
    }

    public static Object getComponentName(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.COMPONENT_NAME", ComponentName.class);
    }

    public static Object getMediaSessionToken(Bundle bundle) {
        return bundle.getParcelable("android.mediaSession", MediaSession.Token.class);
    }

    public static Object getMessagingUser(Bundle bundle, Class cls) {
        // The caller supplies the expected class, because the stored type is not fixed here.
        return bundle.getParcelable("android.messagingUser", cls);
    }

    public static Object getPicture(Bundle bundle) {
        return bundle.getParcelable("android.picture", Bitmap.class);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Reads a Uri stored under a fully qualified library key rather than a platform extra
        // name.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static Object getRemoteCallback(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.REMOTE_CALLBACK", Message.class);
    }

    public static Object getUserHandle(Bundle bundle) {
        return bundle.getParcelable("android.intent.extra.USER", UserHandle.class);
    }

    public static Object getWidgetPreview(Bundle bundle) {
        return bundle.getParcelable("appWidgetPreview", RemoteViews.class);
    }

    public static Object getPinItemRequest(Intent intent, Class cls) {
        // The same null-on-missing-or-wrong-type rule applies to this Intent extra lookup.
        return intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST", cls);
    }

    public static Object getApplicationInfo(String str, Bundle bundle) {
        // Unlike the other getters, the key comes from the caller.
        return bundle.getParcelable(str, ApplicationInfo.class);
    }
}
