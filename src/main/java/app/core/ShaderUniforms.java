/*
 * Each method forwards a single platform call and keeps no state. The setters write named float,
 * color or input-shader uniforms on RippleEffectShader and RenderShader. The rest read a typed
 * Parcelable from a Bundle, return the process name, and call PackageManager overloads that take
 * typed flag objects instead of raw ints.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapShader;
import android.os.Bundle;

// Static helpers for setting shader uniforms and for newer platform APIs.
public abstract class ShaderUniforms {
    public static void setThickness(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_thickness", value);
    }

    public static void setBitmapShader(RenderShader shader, BitmapShader bitmapShader) {
        shader.setInputShader("in_bitmap", bitmapShader);
    }

    public static void setLinearFilter(BitmapShader bitmapShader) {
        // Mode 2 is BitmapShader.FILTER_MODE_LINEAR, so the bitmap is sampled with bilinear
        // filtering when it is scaled.
        bitmapShader.setFilterMode(2);
    }

    public static Object getSenderParcelable(Bundle extras, Class cls) {
        // The typed getParcelable overload returns null when the key is missing or no value of
        // type cls is stored under it.
        return extras.getParcelable("sender_person", cls);
    }

    public static void setPixelDensity(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_pixelDensity", value);
    }

    public static void setBitmapReflectionSize(RenderShader shader, float width, float height) {
        // Passing two floats writes the uniform as a two-component vector, here width then height.
        shader.setFloatUniform("in_bitmap_reflection_size", width, height);
    }

    public static void setFadeSparkle(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_fadeSparkle", value);
    }

    public static void setTime(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_time", value);
    }

    public static void setBitmapSize(RenderShader shader, float width, float height) {
        shader.setFloatUniform("in_bitmap_size", width, height);
    }

    public static void setColor(RippleEffectShader shader, int value) {
        shader.setColorUniform("in_color", value);
    }

    public static void setBlur(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_blur", value);
    }

    public static void setFadeRing(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_fadeRing", value);
    }

    public static void setSize(RippleEffectShader shader, float x, float y) {
        // x and y go into one two-component uniform in that order.
        shader.setFloatUniform("in_size", x, y);
    }

    public static void setFadeFill(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_fadeFill", value);
    }

    public static void setDistortXy(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_distort_xy", value);
    }

    public static void setDistortRadial(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_distort_radial", value);
    }

    public static void setReflectionShader(RenderShader shader, BitmapShader bitmapShader) {
        shader.setInputShader("in_bitmap_reflection", bitmapShader);
    }

    public static void setDefaultSparkleStrength(RippleEffectShader shader) {
        // The strength is fixed at 0.3 and is not taken as a parameter, so callers cannot change
        // it through this helper.
        shader.setFloatUniform("in_sparkle_strength", 0.3f);
    }

    public static void setCornerRadius(RippleEffectShader shader, float value) {
        shader.setFloatUniform("in_cornerRadius", value);
    }

    public static String getProcessName() {
        // Process.myProcessName exists only on newer platform releases, so callers must check the
        // SDK level before using this helper.
        return android.os.Process.myProcessName();
    }

    public static PackageInfo getPackageInfoCompat(PackageManager pm, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when the package is not installed or is not visible to this
        // app.
        return pm.getPackageInfo(packageName, flags);
    }

    public static ApplicationInfo getApplicationInfoCompat(PackageManager pm, String packageName, PackageManager.ApplicationInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getApplicationInfo(packageName, flags);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlagsOf(long flags) {
        // Wraps a raw long bitmask in the typed flags object that the newer PackageManager
        // overloads expect.
        return PackageManager.PackageInfoFlags.of(flags);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // Zero adds no resolve options, so this is the plain default query.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlagsOf(long flags) {
        return PackageManager.ResolveInfoFlags.of(flags);
    }
}
