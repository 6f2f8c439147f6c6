package core;

import android.content.ContentResolver;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

import app.core.ScreenNavigator;
import app.core.ScrollbarController;
import app.core.ScrollbarOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps system back gestures off along the scrollbar, so a swipe from the screen edge at the
 * scrollbar's height moves the scrollbar instead of going back. The rects follow the scrollbar's
 * overlay (the band at its label column and the same band at the opposite edge); they apply only
 * with gesture navigation and not on the search page, where the scrollbar is not used. HomeActivity
 * sets the four dependencies; two ExclusionObservers feed it the overlay and the page.
 */
public final class GestureExclusionUpdater {

    /** Settings.Secure's navigation mode value for gesture navigation. */
    private static final int NAVIGATION_MODE_GESTURAL = 2;

    public ScrollbarController scrollbarController;
    public ScreenNavigator pageController;
    public InsetsController insetsController;
    public ContentResolver settings;

    /** The scrollbar's last overlay (a ScrollbarOverlay), or null when it has no sections. */
    public ScrollbarOverlay overlay;

    /** The last page the home screen showed. */
    public Page page;

    /** Sets the exclusion rects on the home screen's GestureExclusionView from the last values. */
    public void update() {
        View scrollbarView = scrollbarController.scrollbarView;
        GestureExclusionView target = findTarget(scrollbarView);
        if (target == null) {
            return;
        }
        List<Rect> rects = new ArrayList<>();
        ScrollbarOverlay current = overlay;
        if (current != null && page != Page.SEARCH && isGestureNavigation()) {
            Insets gestureInsets = ((InsetsControllerImpl) insetsController).gestureInsets;
            int width = scrollbarView.getWidth();
            for (Rect band : new Rect[] {current.thumbRect, current.edgeRect}) {
                Rect rect = new Rect(band);
                // A band wider than the gesture zone on its side is cut to that zone.
                if (rect.left == 0) {
                    rect.right = Math.min(rect.right, gestureInsets.left);
                } else if (rect.right == width) {
                    rect.left = Math.max(rect.left, rect.right - gestureInsets.right);
                }
                if (!rect.isEmpty()) {
                    rect.offset(scrollbarView.getLeft(), scrollbarView.getTop());
                    rects.add(rect);
                }
            }
        }
        target.setExclusionRects(rects);
    }

    private boolean isGestureNavigation() {
        return Settings.Secure.getInt(settings, "navigation_mode", 0) == NAVIGATION_MODE_GESTURAL;
    }

    /** The GestureExclusionView beside the scrollbar view, in their common parent. */
    private static GestureExclusionView findTarget(View scrollbarView) {
        if (!(scrollbarView.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) scrollbarView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof GestureExclusionView) {
                return (GestureExclusionView) child;
            }
        }
        return null;
    }
}
