/*
 * Exposes single Android framework calls as static methods that forward their arguments unchanged
 * and return the framework result. These calls cover app-op checks, image sources, paint blend
 * modes, notification delegation, render nodes, text-classifier entity configs, window insets,
 * view transforms and ICU transliterators. The class holds no state, so calls need no set order.
 * The exception is the entity-config helpers, which chain: create a builder, set included or
 * excluded types on it, then build it.
 */
package app.core;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.graphics.BlendMode;
import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.icu.text.Transliterator;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassifier;

import java.util.Collection;

public abstract class PlatformApiWrapper {
    /**
     * Checks the usage-stats app op for the given uid and package and returns an AppOpsManager
     * mode such as MODE_ALLOWED instead of throwing when access is denied.
     */
    public static int checkOpNoThrow(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    public static ImageDecoder.Source createImageSource(ImageSourceInput imageSourceInput) {
        return ImageDecoder.createSource(imageSourceInput);
    }

    public static BlendMode srcOverBlendMode() {
        return BlendMode.SRC_OVER;
    }
    public static void setPaintBlendMode(Paint paint, BlendMode blendMode) {
        paint.setBlendMode(blendMode);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Delegates notification posting to a fixed package name; clearGmsNotificationDelegate
        // undoes this by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void setRenderNodePosition(RenderNode renderNode, int width, int height) {
        // The node is always anchored at the origin, so width and height become its right and
        // bottom edges, e.g. 200 by 100 gives bounds 0, 0, 200, 100.
        renderNode.setPosition(0, 0, width, height);
    }

    public static TextClassifier.EntityConfig.Builder setExcludedEntityTypes(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setExcludedTypes(collection);
    }

    public static TextClassifier.EntityConfig.Builder newEntityConfigBuilder() {
        return new TextClassifier.EntityConfig.Builder();
    }

    public static RecordingCanvas beginRecording(RenderNode renderNode, int width, int height) {
        // Drawing on the returned canvas must be closed with RenderNode.endRecording before the
        // node's content takes effect.
        return renderNode.beginRecording(width, height);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static TextClassifier.EntityConfig buildEntityConfig(TextClassifier.EntityConfig.Builder builder) {
        return builder.build();
    }

    public static void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }

    public static TextClassifier.EntityConfig.Builder setIncludedEntityTypes(TextClassifier.EntityConfig.Builder builder, Collection collection) {
        return builder.setIncludedTypes(collection);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Sets all four view bounds in one call, without a layout pass.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void transformToLocal(View view, Matrix matrix) {
        // The matrix is changed in place, and the same holds for transformToGlobal.
        view.transformMatrixToLocal(matrix);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    public static void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public static void setTransitionAlpha(View view, float transitionAlpha) {
        view.setTransitionAlpha(transitionAlpha);
    }

    public static Transliterator getTransliterator(String id) {
        // ICU throws IllegalArgumentException when the id names no known transliterator.
        return Transliterator.getInstance(id);
    }
}
