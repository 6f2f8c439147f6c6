package dralalio.launcher.util.animation.surfaceeffects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The view of the rating's gold laurel, whose reflection {@code LaurelReflectionLambda} renders
 * from its context at the laurel's size. Once started, a gold sheen sweeps across it again and
 * again until it leaves its window.
 */
public class LaurelGoldShaderView extends View {
    private static final int[] SHEEN_COLORS = {0x00FFD54F, 0xB3FFF1B8, 0x00FFD54F};

    private final Paint sheenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator sheen;
    /** The middle of the sheen's band across the width: 0 the left edge, 1 the right; NaN while none runs. */
    public float sheenPosition = Float.NaN;

    public LaurelGoldShaderView(Context context) {
        super(context);
    }

    public LaurelGoldShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the sweeping sheen; a band from off the left edge to off the right one every 2.4 s. */
    public void startSheen() {
        if (sheen != null) {
            return;
        }
        sheen = ValueAnimator.ofFloat(-0.5f, 1.5f);
        sheen.setDuration(2400L);
        sheen.setRepeatCount(ValueAnimator.INFINITE);
        sheen.setInterpolator(new LinearInterpolator());
        sheen.addUpdateListener(animator -> {
            sheenPosition = (float) animator.getAnimatedValue();
            invalidate();
        });
        sheen.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sheen != null) {
            sheen.cancel();
            sheen = null;
        }
        sheenPosition = Float.NaN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        if (Float.isNaN(sheenPosition) || width == 0) {
            return;
        }
        float center = sheenPosition * width;
        float half = width * 0.2f;
        sheenPaint.setShader(new LinearGradient(center - half, 0f, center + half, getHeight(), SHEEN_COLORS, null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0f, 0f, width, getHeight(), sheenPaint);
    }
}
