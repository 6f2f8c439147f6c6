/*
 * One-call static wrappers around Android and SSL APIs: the home-screen role, notification smart
 * actions and replies, codec performance points, view inflation, RenderNode layers, application
 * protocols and the Downloads URI. Each method forwards its arguments unchanged, except where it
 * fixes a constant such as ROLE_HOME, a layer name or true.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.graphics.drawable.ColorStateListDrawable;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.service.notification.NotificationListenerService;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

// 平台 API 的薄包装层
public abstract class PlatformApi {
    public static void doNothing() {
    }

    public static boolean isHomeRoleHeld(RoleManager roleManager) {
        // ROLE_HOME is fixed, so this only asks whether the calling app holds the home-screen
        // role.
        return roleManager.isRoleHeld(RoleManager.ROLE_HOME);
    }

    public static List getSmartActions(NotificationListenerService.Ranking ranking) {
        return ranking.getSmartActions();
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static boolean isHardwareAccelerated(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isHardwareAccelerated();
    }

    public static List getSupportedPerformancePoints(MediaCodecInfo.VideoCapabilities videoCaps) {
        return videoCaps.getSupportedPerformancePoints();
    }

    public static View createView(LayoutInflater inflater, Context msgContext, String name, AttributeSet attrs) throws ClassNotFoundException {
        // The prefix is null, so name must be a fully qualified class name; a class that cannot be
        // found throws ClassNotFoundException.
        return inflater.createView(msgContext, name, null, attrs);
    }

    public static ColorStateList getColorStateList(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }

    public static RenderNode createOffscreenMainLayer() {
        // Each call creates a new node, and the name only labels it for debugging.
        return new RenderNode("OffscreenLayer.main");
    }
    public static RenderNode createOffscreenShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }
    public static void setRenderPosition(RenderNode node, int left, int top, int right, int bottom) {
        // The arguments are edges, not a size: (10, 20, 110, 70) gives a node 100 wide and 50
        // high.
        node.setPosition(left, top, right, bottom);
    }
    public static void endRecording(RenderNode node) {
        // This must follow beginRecording on the same node; otherwise RenderNode throws.
        node.endRecording();
    }
    public static void drawRenderNode(Canvas canvas, RenderNode node) {
        canvas.drawRenderNode(node);
    }
    public static void setAlpha(RenderNode node, float alpha) {
        // Alpha runs from 0 (transparent) to 1 (opaque).
        node.setAlpha(alpha);
    }
    public static void setHasOverlappingRendering(RenderNode node) {
        // The value is always true; this wrapper cannot turn overlapping rendering off.
        node.setHasOverlappingRendering(true);
    }

    public static Intent createRequestHomeRoleIntent(RoleManager roleManager) {
        // The user grants the role only after this Intent is launched and accepted.
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_HOME);
    }

    public static boolean covers(MediaCodecInfo.VideoCapabilities.PerformancePoint pp, MediaCodecInfo.VideoCapabilities.PerformancePoint other) {
        // True when pp can handle other's frame size at other's frame rate.
        return pp.covers(other);
    }

    public static RoleManager castRoleManager(Object obj) {
        // A wrong type throws ClassCastException.
        return (RoleManager) obj;
    }
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint castPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }
    public static String getApplicationProtocol(SSLSocket socket) {
        // This is null before the handshake has settled a protocol, and an empty string when no
        // application protocol is in use.
        return socket.getApplicationProtocol();
    }
    public static void setApplicationProtocols(SSLParameters sslParameters, String[] protocols) {
        sslParameters.setApplicationProtocols(protocols);
    }
    // 1280x720，60 帧
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
    public static Uri getDownloadsContentUri() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }
    public static boolean isAlias(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isAlias();
    }
    public static List getSmartReplies(NotificationListenerService.Ranking ranking) {
        return ranking.getSmartReplies();
    }
    public static boolean isRoleAvailable(RoleManager roleManager) {
        // Unlike isHomeRoleHeld, this asks whether the home role exists on the device at all, not
        // who holds it.
        return roleManager.isRoleAvailable(RoleManager.ROLE_HOME);
    }
    public static boolean hasUserSetImportance(NotificationChannel channel) {
        return channel.hasUserSetImportance();
    }
}
