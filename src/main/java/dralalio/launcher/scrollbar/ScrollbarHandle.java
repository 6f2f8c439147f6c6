package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.CacheProvider;

import core.ThemeUtils;

import dralalio.launcher.R;

/**
 * The round handle the scrollbar moves beside the finger while it drags through the sections; it
 * shows the label of the section under the finger. ScrollbarController places it with setX/setY.
 */
public final class ScrollbarHandle extends View {

    public CacheProvider currentSection;
    private final float diameter;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        diameter = getResources().getDimension(R.dimen.scrollbar_handle_diameter);
        circlePaint.setColor(ThemeUtils.resolveColor(context, android.R.attr.colorAccent, null, 0));
        textPaint.setColor(ThemeUtils.resolveColor(context, android.R.attr.textColorPrimaryInverse, null, 0));
        textPaint.setTextSize(getResources().getDimension(R.dimen.scrollbar_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the label of the section; null hides the handle when the drag ends. */
    public void setCurrentSection(CacheProvider section) {
        if (currentSection != section) {
            currentSection = section;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CacheProvider section = currentSection;
        if (section == null) {
            return;
        }
        float radius = diameter / 2.0f;
        canvas.drawCircle(radius, radius, radius, circlePaint);
        // The text is centred on the circle: its baseline sits half the ascent plus descent below.
        float baseline = radius - (textPaint.ascent() + textPaint.descent()) / 2.0f;
        canvas.drawText(section.getLabel().toString(), radius, baseline, textPaint);
    }
}
