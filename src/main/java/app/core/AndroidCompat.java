/*
 * Thin static wrappers that forward to Android platform APIs for log sessions, widget provider
 * info, expedited jobs, font weight adjustment, StrictMode policy and render-node blur effects.
 * Each method makes one call or reads one field and keeps no state of its own. The class is
 * abstract, so it is used only through its static methods.
 */
package app.core;

import android.app.job.JobInfo;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.metrics.LogSessionId;
import android.os.StrictMode;

public abstract class AndroidCompat {
    public static boolean isNoSession(LogSessionId sessionId) {
        // Compares with equals against the platform's none constant, not by reference.
        return sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static CharSequence getDescription(AppWidgetProviderInfo widgetInfo, Context context) {
        return widgetInfo.loadDescription(context);
    }

    public static void setExpedited(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setExpedited(true);
    }

    public static int getFontWeightAdjustment(Configuration config) {
        return config.fontWeightAdjustment;
    }

    public static LogSessionId getNoSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static int getTargetCellWidth(AppWidgetProviderInfo providerInfo) {
        return providerInfo.targetCellWidth;
    }

    public static void setRenderEffect(RenderNode node, RenderEffect renderEffect) {
        node.setRenderEffect(renderEffect);
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY, RenderEffect sourceEffect) {
        // The tile mode is fixed to CLAMP, so edge pixels are extended wherever the blur samples
        // outside the source.
        return RenderEffect.createBlurEffect(radiusX, radiusY, sourceEffect, Shader.TileMode.CLAMP);
    }
}
