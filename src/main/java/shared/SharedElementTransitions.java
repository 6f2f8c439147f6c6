package shared;

import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Geometry and clip animation for a view that grows out of, or shrinks into, a smaller view
 * (a wallpaper preview and its thumbnail tile). The moving view is scaled about its top-left
 * corner (pivot 0, 0).
 */
public final class SharedElementTransitions {
    private SharedElementTransitions() {
    }

    /** Where and how the full view sits when it covers the small view. */
    public static final class LayoutMorph {
        /** Scale at which the full view covers the small view (center crop). */
        public final float scale;
        /** Bounds of the scaled full view over the small view, in the full view's parent. */
        public final RectF targetBounds;
        /** The part of the unscaled full view that shows through the small view's bounds. */
        public final RectF collapsedClip;
        /** The whole unscaled full view. */
        public final RectF expandedClip;

        public LayoutMorph(float scale, RectF targetBounds, RectF collapsedClip, RectF expandedClip) {
            this.scale = scale;
            this.targetBounds = targetBounds;
            this.collapsedClip = collapsedClip;
            this.expandedClip = expandedClip;
        }
    }

    /**
     * Measures how {@code fullView} must be placed and clipped to cover {@code smallView}: scaled
     * so that it fills the small view's bounds in both directions, centered on them, and clipped to
     * them.
     */
    public static LayoutMorph measure(View smallView, View fullView) {
        int[] small = new int[2];
        smallView.getLocationInWindow(small);
        int[] parent = new int[2];
        View parentView = (View) fullView.getParent();
        parentView.getLocationInWindow(parent);
        // The small view's bounds in the coordinates of the full view's parent, where View.X and
        // View.Y of the full view are measured.
        RectF smallBounds = new RectF(small[0] - parent[0], small[1] - parent[1],
                small[0] - parent[0] + smallView.getWidth(), small[1] - parent[1] + smallView.getHeight());
        float width = fullView.getWidth();
        float height = fullView.getHeight();
        float scale = Math.max(smallBounds.width() / width, smallBounds.height() / height);
        float left = smallBounds.centerX() - width * scale / 2;
        float top = smallBounds.centerY() - height * scale / 2;
        RectF targetBounds = new RectF(left, top, left + width * scale, top + height * scale);
        RectF collapsedClip = new RectF(
                (smallBounds.left - left) / scale,
                (smallBounds.top - top) / scale,
                (smallBounds.right - left) / scale,
                (smallBounds.bottom - top) / scale);
        return new LayoutMorph(scale, targetBounds, collapsedClip, new RectF(0, 0, width, height));
    }

    /**
     * Animates the rounded clip of {@code view} from {@code fromClip} with {@code fromRadius} to
     * {@code toClip} with {@code toRadius}; clips and radii are in the view's unscaled pixels.
     */
    public static ValueAnimator clipAnimator(View view, RectF fromClip, RectF toClip, float fromRadius, float toRadius) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        RectF clip = new RectF();
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            clip.set(
                    fromClip.left + (toClip.left - fromClip.left) * fraction,
                    fromClip.top + (toClip.top - fromClip.top) * fraction,
                    fromClip.right + (toClip.right - fromClip.right) * fraction,
                    fromClip.bottom + (toClip.bottom - fromClip.bottom) * fraction);
            setClip(view, clip, fromRadius + (toRadius - fromRadius) * fraction);
        });
        return animator;
    }

    /** Clips {@code view} to {@code clip} with rounded corners of {@code radius}. */
    public static void setClip(View view, RectF clip, float radius) {
        ViewOutlineProvider provider = view.getOutlineProvider();
        ClipOutline outline = provider instanceof ClipOutline ? (ClipOutline) provider : new ClipOutline();
        clip.round(outline.bounds);
        outline.radius = radius;
        if (provider != outline) {
            view.setOutlineProvider(outline);
            view.setClipToOutline(true);
        } else {
            view.invalidateOutline();
        }
    }

    /** The rounded rectangle a view is clipped to during a transition. */
    static final class ClipOutline extends ViewOutlineProvider {
        final Rect bounds = new Rect();
        float radius;

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(bounds, radius);
        }
    }
}
