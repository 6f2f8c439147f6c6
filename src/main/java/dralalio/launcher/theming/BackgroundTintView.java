package dralalio.launcher.theming;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full-screen view behind the home screen's content that lays one colour over the wallpaper; the
 * FAB model's tint state sets the colour (transparent shows the wallpaper as it is).
 */
public final class BackgroundTintView extends View {

    public int tintColor;

    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTintColor(int color) {
        if (tintColor != color) {
            tintColor = color;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(tintColor);
    }
}
