/*
 * Wraps single Android framework calls, covering locales, media crypto patterns, multi-window,
 * device-protected storage, network policy, wallpaper and accessibility, and also Java stream
 * operations, as static methods. Where the wrapped call is an instance method, callers pass its
 * receiver as the first argument. ASTNode.toJson uses the stream helpers: it streams child nodes,
 * maps each to JSON and joins them with commaJoiner().
 */
package app.core;

import com.ezylang.evalex.functions.FunctionParameter;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.security.NetworkSecurityPolicy;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Static wrappers around framework and stream calls.
 */
public abstract class PlatformCalls {

    /**
     * Intentionally empty
     */
    public static void noOp() {
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    /**
     * Replaces the default locale list for the whole process, not just for one context.
     */
    public static void setDefaultLocales(LocaleList localeList) {
        LocaleList.setDefault(localeList);
    }

    public static void setImeHintLocales(EditText editText, LocaleList localeList) {
        editText.setImeHintLocales(localeList);
    }

    /**
     * The cipher encrypts blocksToEncrypt blocks, then skips blocksToSkip, and repeats; for
     * example (1, 9) encrypts one block in every ten.
     */
    public static MediaCodec.CryptoInfo.Pattern createPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static MediaCodec.CryptoInfo.Pattern createEmptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void setPattern(MediaCodec.CryptoInfo.Pattern self, int blocksToEncrypt, int blocksToSkip) {
        self.set(blocksToEncrypt, blocksToSkip);
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /**
     * The returned context reads and writes device-protected storage, which is usable before the
     * user unlocks the device.
     */
    public static Context createDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    /**
     * Keeps the element type, so callers can map the elements with their own methods.
     */
    public static <T> Stream<T> toStream(List<T> list) {
        // The stream is sequential and keeps list order, so JSON children come out in parameter
        // order.
        return list.stream();
    }

    /**
     * Joins with a bare comma and adds no brackets, so ASTNode.toJson wraps the result in [ ]
     * itself.
     */
    public static Collector commaJoiner() {
        return Collectors.joining(",");
    }

    /**
     * Asks the given policy about one hostname rather than about its global setting.
     */
    public static boolean isCleartextTrafficPermitted(NetworkSecurityPolicy self, String hostname) {
        return self.isCleartextTrafficPermitted(hostname);
    }

    /**
     * Reads the id of the system (home-screen) wallpaper only, not the lock-screen one.
     */
    public static int getWallpaperId(WallpaperManager wallpaperManager) {
        return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }

    public static boolean isImportantForAccessibility(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isImportantForAccessibility();
    }

    public static Annotation[] getAnnotationsOfType(Class clazz) {
        // Looks up FunctionParameter annotations whatever the argument's type, including repeated ones.
        return clazz.getAnnotationsByType(FunctionParameter.class);
    }

    /**
     * Parses comma-separated language tags; toLanguageTags turns the list back into that form.
     */
    public static LocaleList localeListFromTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }

    public static String toLanguageTags(LocaleList self) {
        return self.toLanguageTags();
    }

    /**
     * other is the receiver, so other must be non-null, while self may be null or of any type.
     */
    public static boolean localeListEquals(Object self, LocaleList other) {
        return other.equals(self);
    }

    /**
     * StreamPredicate is handed to filter as its Predicate; the filter is lazy and runs only when
     * the stream is consumed.
     */
    public static Stream streamFilter(Stream self, StreamPredicate p) {
        return self.filter(p);
    }

    /**
     * anyMatch stops at the first match and consumes the stream, so the stream can't be reused
     * afterwards.
     */
    public static boolean streamAnyMatch(Stream self, StreamPredicate p) {
        return self.anyMatch(p);
    }

    /**
     * Runs consumer on each element in list order, with ItemConsumer serving as the Consumer.
     */
    public static void forEachItem(ArrayList name, ItemConsumer consumer) {
        name.forEach(consumer);
    }
}
