package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view over the whole of its parent that shades it from the bottom up: a gradient from clear to
 * black, {@code shade} quarters opaque at the bottom, over {@link #fraction} of the height (1 by
 * default). While it is attached it is the value of its {@link ValueHolder}.
 */
public final class GradientOverlay extends View {
    public final ValueHolder holder;
    private final int shadeColor;
    private final Paint paint = new Paint();
    public float fraction = 1.0F;

    public GradientOverlay(Context context, int shade, ValueHolder holder) {
        super(context);
        this.holder = holder;
        this.shadeColor = Color.argb(Math.min(255, Math.max(0, shade) * 64), 0, 0, 0);
    }

    /** Adds the overlay over all of parent's content; nothing happens when it is there already. */
    public void attachTo(ViewGroup parent) {
        if (getParent() == parent) {
            return;
        }
        detach();
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        holder.value = this;
    }

    /** Takes the overlay off its parent, if it has one. */
    public void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (holder.value == this) {
            holder.value = null;
        }
    }

    /** Takes every overlay off parent. */
    public static void detachAll(ViewGroup parent) {
        for (int index = parent.getChildCount() - 1; index >= 0; index--) {
            View child = parent.getChildAt(index);
            if (child instanceof GradientOverlay) {
                ((GradientOverlay) child).detach();
            }
        }
    }

    /** Shades fraction (0 to 1) of the height, from the bottom. */
    public void setFraction(float fraction) {
        this.fraction = Math.max(0.0F, Math.min(1.0F, fraction));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float top = height * (1.0F - fraction);
        if (top >= height) {
            return;
        }
        paint.setShader(new LinearGradient(0.0F, top, 0.0F, height, Color.TRANSPARENT, shadeColor,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0.0F, top, getWidth(), height, paint);
    }
}
