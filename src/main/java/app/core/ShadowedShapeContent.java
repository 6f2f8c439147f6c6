/*
 * Draws a filled shape whose color, opacity and optional blur come from keyframe animations. The
 * constructor builds these animations from the layer's blur effect and the fill data, registers
 * this object as their listener and adds them to the layer. draw and getBounds both rebuild one
 * shared path from the PathContent items gathered by setContents; with none gathered, the path is
 * empty. addValueCallback attaches callbacks or adds animations at runtime for color, opacity,
 * color filter and blur radius. invalidate forwards to the owning drawable.
 */
package app.core;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShadowedShapeContent implements DrawingContent, UpdateListener, PropertyPathTarget {
    /**
     * Color filter animation installed by addValueCallback; it stays null until then and is
     * replaced on each new filter callback.
     */
    public ValueCallbackAnimation colorFilterContent;
    public final AnimatedDrawable callback;
    /**
     * Blur radius animation; it is null unless the layer has a blur effect or a blur radius
     * callback was added.
     */
    public KeyframeAnimation blurAnimation;
    public final boolean hidden;

    /**
     * Percentage opacity animation; like shadowAnimation, it is null when the fill data has no
     * color.
     */
    public final IntegerKeyframeAnimation opacityAnimation;
    /**
     * Scratch path shared by draw and getBounds; each one resets it and rebuilds it from contents.
     */
    public final Path path = new Path();
    public final ShapePaint paint = new ShapePaint(1, 0);
    public final String contentName;
    /**
     * Blur radius from the previous draw, starting at 0, so the mask filter is rebuilt only when
     * the radius changes.
     */
    public float previousBlurRadius;

    /**
     * Animation created from data.color; draw keeps only its low 24 RGB bits.
     */
    public final IntegerKeyframeAnimation shadowAnimation;

    public final ContentLayer lottieDrawable;

    /**
     * Holds only the PathContent items from setContents; items are appended and never cleared, so
     * repeated calls add duplicates.
     */
    public final ArrayList contents = new ArrayList<>();

    public ShadowedShapeContent(AnimatedDrawable callback, ContentLayer layer, ShapeFillData data) {
        this.lottieDrawable = layer;
        this.contentName = data.name;
        this.hidden = data.hidden;
        this.callback = callback;

        // The blur animation exists only when the layer carries a blur effect; it is added to the
        // layer and reports its changes back to this object.
        if (layer.getBlurEffect() != null) {
            AnimatableFloat gaussianBlurEffect = (AnimatableFloat) layer.getBlurEffect().amount;
            this.blurAnimation = gaussianBlurEffect.createAnimation();
            blurAnimation.addListener(this);
            layer.addAnimation(blurAnimation);
        }

        AnimatableValue shadowDistance = data.color;
        if (shadowDistance != null) {
            AnimatableValue shadowOpacity = data.opacity;
            // The fill type is set only in this branch, so a shape with no color keeps the Path
            // default.
            path.setFillType(data.fillType);
            IntegerKeyframeAnimation shadowAnimator = (IntegerKeyframeAnimation) shadowDistance.createAnimation();
            this.shadowAnimation = shadowAnimator;
            shadowAnimator.addListener(this);
            layer.addAnimation(shadowAnimator);
            IntegerKeyframeAnimation opacityAnimator = (IntegerKeyframeAnimation) shadowOpacity.createAnimation();
            this.opacityAnimation = opacityAnimator;
            opacityAnimator.addListener(this);
            layer.addAnimation(opacityAnimator);
        } else {
            shadowAnimation = null;
            opacityAnimation = null;
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, PropertyValueCallback valueCallback) {
        PointF pointF = PropertyKeys.POINT;
        // Property keys are compared by identity.
        if ((Object) colorFilter == ((Integer) 1)) {
            // Boxed 1 and 4 come from the Integer cache, so the identity test matches keys boxed
            // from the same small values; 1 routes to the color animation and 4 to opacity.
            this.shadowAnimation.setValueCallback(valueCallback);
        } else if ((Object) colorFilter == ((Integer) 4)) {
            this.opacityAnimation.setValueCallback(valueCallback);
        } else {
            ColorFilter property = PropertyKeys.COLOR_FILTER;
            ContentLayer drawable = this.lottieDrawable;
            if (colorFilter == property) {
                ValueCallbackAnimation valueCallbackKeyframeAnimation = this.colorFilterContent;
                if (valueCallbackKeyframeAnimation != null) {
                    // Removes the replaced filter animation so the layer no longer holds it before
                    // the new one is added.
                    drawable.removeAnimation(valueCallbackKeyframeAnimation);
                }
                ValueCallbackAnimation valueCallbackKeyframeAnimation2 = new ValueCallbackAnimation(valueCallback, null);
                this.colorFilterContent = valueCallbackKeyframeAnimation2;
                valueCallbackKeyframeAnimation2.addListener(this);
                drawable.addAnimation(this.colorFilterContent);
            } else if ((Object) colorFilter == PropertyKeys.BLUR_RADIUS) {
                KeyframeAnimation baseKeyframeAnimation = this.blurAnimation;
                if (baseKeyframeAnimation != null) {
                    // An existing blur animation only receives the callback; otherwise a
                    // callback-only animation is created and wired as in the constructor. Any
                    // other key is ignored.
                    baseKeyframeAnimation.setValueCallback(valueCallback);
                } else {
                    KeyframeAnimation valueCallbackKeyframeAnimation3 = new ValueCallbackAnimation(valueCallback, null);
                    this.blurAnimation = valueCallbackKeyframeAnimation3;
                    valueCallbackKeyframeAnimation3.addListener(this);
                    drawable.addAnimation(this.blurAnimation);
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha, DropShadow dropShadow) {
        if (this.hidden) {
            return;
        }
        IntegerKeyframeAnimation baseKeyframeAnimation = this.shadowAnimation;
        // Reads the color at the current keyframe and interpolated progress instead of going
        // through getValue.
        int color = baseKeyframeAnimation.getIntValue(baseKeyframeAnimation.keyframes.getCurrentKeyframe(),
                baseKeyframeAnimation.getInterpolatedProgress());
        // Opacity is a percentage; dividing by 100 gives a fraction, so 50 becomes 0.5.
        float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        // Example: parentAlpha 200 with opacity 0.5 gives (int)100.0 = 100. That value passes
        // through clampByte and is shifted into the top byte, replacing the color's own alpha
        // while its low 24 RGB bits stay.
        int argb = AnimUtils.clampByte((int) (parentAlpha * opacity)) << 24 | color & 0xffffff;
        ShapePaint paint = this.paint;
        paint.setColor(argb);
        ValueCallbackAnimation valueCallbackKeyframeAnimation = this.colorFilterContent;
        if (valueCallbackKeyframeAnimation != null) {
            // Nothing here clears the filter, so once set, the paint keeps the latest one.
            paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        KeyframeAnimation baseKeyframeAnimation2 = this.blurAnimation;
        if (baseKeyframeAnimation2 != null) {
            float floatValue3 = ((Float) baseKeyframeAnimation2.getValue()).floatValue();
            if (floatValue3 == 0.0f) {
                // A zero radius removes any mask filter.
                paint.setMaskFilter(null);
            } else if (floatValue3 != this.previousBlurRadius) {
                ContentLayer drawable = this.lottieDrawable;
                BlurMaskFilter blurFilter;
                // The layer caches one BlurMaskFilter with its radius, so contents on that layer
                // at the same radius share it; a new filter takes half the radius, so 10 gives 5.
                if (drawable.blurMaskRadius == floatValue3) {
                    blurFilter = drawable.blurMaskFilter;
                } else {
                    blurFilter = new BlurMaskFilter(floatValue3 / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    drawable.blurMaskFilter = blurFilter;
                    drawable.blurMaskRadius = floatValue3;
                }
                paint.setMaskFilter(blurFilter);
            }
            this.previousBlurRadius = floatValue3;
        }
        if (dropShadow != null) {
            // The drop shadow gets the opacity scaled to 0 to 255, so 0.5 gives (int)127.5 = 127.
            // Without a drop shadow, the shadow layer is cleared so an earlier one does not stay
            // on the reused paint.
            dropShadow.applyTo((int) (opacity * 255.0f), paint);
        } else {
            paint.clearShadowLayer();
        }
        Path path = this.path;
        path.reset();
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            // Each content path is transformed by the matrix and merged into one path, which a
            // single drawPath call then draws.
            path.addPath(((PathContent) this.contents.get(i2)).getPath(), matrix);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        Path path = this.path;
        path.reset();
        int i = 0;
        while (true) {
            ArrayList arrayList = this.contents;
            if (i >= arrayList.size()) {
                break;
            }
            path.addPath(((PathContent) arrayList.get(i)).getPath(), matrix);
            i++;
        }
        path.computeBounds(rectF, false);
        // Pads the bounds by 1 on every side, so (0,0,10,10) becomes (-1,-1,11,11).
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void resolvePath(PropertyPath keyPath, int depth, ArrayList accumulator, PropertyPath currentPartial) {
        // Key-path matching is passed to AnimUtils, with this object as the match target.
        AnimUtils.resolveContentPath(keyPath, depth, accumulator, currentPartial, this);
    }

    @Override
    public final String getName() {
        return this.contentName;
    }

    @Override
    public final void setContents(List list, List list2) {
        for (int i = 0; i < list2.size(); i++) {
            ContentElement content = (ContentElement) list2.get(i);
            // Only PathContent items from the second list are kept; all others are skipped.
            if (content instanceof PathContent) {
                this.contents.add((PathContent) content);
            }
        }
    }

    @Override
    public final void invalidate() {
        // Forwards the invalidation to the callback drawable given to the constructor.
        this.callback.invalidateSelf();
    }
}
