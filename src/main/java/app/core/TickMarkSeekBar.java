/*
 * Adds a tick-mark drawable to a CompatSeekBar. initAttributes reads the thumb, tick mark, tint
 * mode and tint list from the styled attributes, and applyTint then wraps and tints the tick
 * drawable. drawTickMarks draws the ticks evenly across the bar's padded width at its vertical
 * centre. The tint flags record whether a tint was set at all, so an untinted tick is left as
 * given.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import dralalio.launcher.R;

public final class TickMarkSeekBar extends ThemedSeekBarBase {
    public Drawable tickDrawable;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    public final CompatSeekBar seekBar;

    public TickMarkSeekBar(CompatSeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    /**
     * Draws nothing without a tick drawable or when max is 0 or 1.
     */
    public final void drawTickMarks(Canvas canvas) {
        if (tickDrawable != null) {
            CompatSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            if (max > 1) {
                int intrinsicWidth = tickDrawable.getIntrinsicWidth();
                int intrinsicHeight = tickDrawable.getIntrinsicHeight();
                int halfHeight = 1;
                // A negative intrinsic size, meaning the drawable has none, falls back to a
                // half-size of 1.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                // Bounds are centred on the origin so that each translate puts the centre of a
                // tick on its position.
                tickDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Despite its name, this holds the width between the left and right padding.
                float paddingLeft = (seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight();
                int tickCount = max + 1;
                // Example: 200 pixels of width with max 4 gives 5 ticks, 50 apart, at 0, 50, 100,
                // 150 and 200.
                float spacing = paddingLeft / max;
                // Saving and restoring to this count undoes the translations, so later drawing is
                // unaffected.
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int tick = 0; tick < tickCount; tick++) {
                    tickDrawable.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    @Override // app.core.ThemedSeekBarBase
    public final void initAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // The style attribute passed to the base and to the attribute lookup is always
        // R.attr.seekBarStyle.
        super.initAttributes(attributeSet, R.attr.seekBarStyle);
        StyledAttributes typedArray;
        CompatSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] attrs = StyleableAttrs.SEEK_BAR;
        typedArray = StyledAttributes.obtain(context, attributeSet, attrs, R.attr.seekBarStyle);
        SeekBarTintHelper.saveAttributeData(seekBar, seekBar.getContext(), attrs, attributeSet, (TypedArray) typedArray.wrapped, R.attr.seekBarStyle);
        Drawable thumb = typedArray.getDrawable(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        Drawable tickMark = typedArray.getDrawableIfKnown(1);
        Drawable drawable = this.tickDrawable;
        if (drawable != null) {
            // The old drawable's callback is cleared so it no longer invalidates the seek bar.
            drawable.setCallback(null);
        }
        this.tickDrawable = tickMark;
        if (tickMark != null) {
            // The new drawable gets the seek bar as its callback, plus its layout direction and
            // current drawable state.
            tickMark.setCallback(seekBar);
            AnimationAwaitKt.setLayoutDirection(tickMark, seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTint();
        }
        seekBar.invalidate();
        TypedArray typedArray2 = (TypedArray) typedArray.wrapped;
        if (typedArray2.hasValue(3)) {
            // The stored tint mode is the fallback when the integer value does not map to a mode.
            this.tickTintMode = TintModes.parse(typedArray2.getInt(3, -1), this.tickTintMode);
            this.hasTintMode = true;
        }
        if (typedArray2.hasValue(2)) {
            this.tickTintList = typedArray.getColorStateList(2);
            this.hasTintList = true;
        }
        // The attributes are recycled first, then the tint is applied again with any tint list or
        // mode just read.
        typedArray.recycle();
        applyTint();
    }

    /**
     * Does nothing unless a tint list or mode was set. mutate gives the drawable its own state
     * before tinting, and the wrapped copy replaces tickDrawable.
     */
    public final void applyTint() {
        Drawable drawable = this.tickDrawable;
        if (drawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                Drawable wrapped = AnimationAwaitKt.wrap(drawable.mutate());
                this.tickDrawable = wrapped;
                if (this.hasTintList) {
                    wrapped.setTintList(this.tickTintList);
                }
                if (this.hasTintMode) {
                    this.tickDrawable.setTintMode(this.tickTintMode);
                }
                if (this.tickDrawable.isStateful()) {
                    this.tickDrawable.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }
}
