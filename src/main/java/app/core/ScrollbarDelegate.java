/*
 * The constructor builds the text paint from theme colours, and updateThumb turns the insets,
 * targetOffset and thumbLength into the track rectangle and per-row metrics. drawLabels then draws
 * each section as text or an icon in its row. Each label slides sideways by fraction and by the
 * subclass's getItemOffset. updateThumb must run first whenever the sections or sizes change,
 * because drawLabels reads rowHeight, boundsLeft and the text and icon offsets that it sets.
 * Visibility and the section list come from ScrollbarController fields.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.Insets;

import core.InsetsControllerImpl;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Collection;
import java.util.HashMap;

/**
 * Draws section labels beside a scrollbar, and subclasses give each row's horizontal offset.
 * drawLabels and updateThumb cast this to ScrollbarController, so any other subclass fails with a
 * ClassCastException.
 */
public abstract class ScrollbarDelegate {
    public static final LabelRendererCompanion Companion = new LabelRendererCompanion();
    /**
     * Top edge of the track rectangle built in updateThumb.
     */
    public float targetOffset;
    public final float barWidth;
    public RectF trackBounds = new RectF();
    public float boundsLeft;
    public final Context context;
    /**
     * Blend from 0 to 1 between the label's position beside the bar and its centred position in
     * the bar.
     */
    public float fraction;
    /**
     * Height of the track rectangle, shared equally among the sections.
     */
    public float thumbLength;
    /**
     * Holds the cached width of each text label and the widest label's width.
     */
    public final LabelMetrics labelMetrics;
    public float minLabelWidth;
    public final boolean isRtl;
    public float labelSpacing;
    public float extraSpacing;
    public float rowHeight;
    public float iconOffsetX;
    public float iconOffsetY;
    public float iconSize;
    /**
     * View width, used as the right edge when the layout is not RTL.
     */
    public float width;
    public float textOffsetY;
    public final Paint textPaint;
    public final Resources resources;
    public float textScale = 1.0f;
    /** Top and bottom limits of the label column, from the insets. */
    public float trackStart;
    public float trackEnd;
    /** Resting top of the label column, which targetOffset eases back to. */
    public float results;
    /** X of the label column's centre line, where the handle is placed beside. */
    public float centerX;
    /** Line height of the labels at the current text size. */
    public float lineHeight;

    public ScrollbarDelegate(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        this.resources = resources;
        Paint paint = new Paint();
        paint.setColor(Analytics3.getThemeColor(context, R.attr.onWallpaperColor, null, 6));
        paint.setAntiAlias(true);
        int shadowColor = Analytics3.getThemeColor(context, R.attr.shadowColorOnWallpaper, null, 6);
        // A fully transparent shadow colour adds no shadow layer.
        if (Color.alpha(shadowColor) > 0) {
            paint.setShadowLayer(resources.getInteger(R.integer.shadow_radius), 0.0f, resources.getInteger(R.integer.shadow_dy), shadowColor);
        }
        this.textPaint = paint;
        this.labelMetrics = new LabelMetrics();
        this.barWidth = resources.getDimension(R.dimen.scrollbar_width);
        this.isRtl = Analytics3.isRtl(context);
    }

    /**
     * Nothing is drawn unless the bar was last shown, is being dragged, should show when idle, or
     * is still animating in.
     */
    public final void drawLabels(Canvas canvas) {
        ScrollbarController scrollbarController = (ScrollbarController) this;
        if (Boolean.TRUE.equals(scrollbarController.lastVisibleState) || scrollbarController.isDragging || scrollbarController.showOnIdle
                || scrollbarController.showAnimator.isRunning()) {
            int size = scrollbarController.sections.size();
            if (size != 0) {
                for (int index = 0; index < size; index++) {
                    // For example, with 4 sections the progress values are 0.25, 0.5, 0.75 and
                    // 1.0.
                    float progress = (float) (index + 1) / size;
                    CacheProvider label = ((SectionItem) scrollbarController.sections.get(index)).key;
                    float barWidth = this.barWidth;
                    if (label instanceof CharSortKey) {
                        CharSortKey textLabel = (CharSortKey) label;
                        String text = textLabel.charStr;
                        LabelMetrics labelMetrics = this.labelMetrics;
                        Float cachedWidth = (Float) ((HashMap) labelMetrics.widths).get(textLabel);
                        // A label with no cached width is placed as if it were 0 wide.
                        float textWidth = cachedWidth != null ? cachedWidth : 0.0f;
                        // moves from beside the bar to the bar's center as fraction goes from 0 to 1
                        float start = barWidth + (labelMetrics.maxWidth - textWidth) / 2.0f;
                        // Example: barWidth 20, maxWidth 12, textWidth 8 gives start 22; at
                        // fraction 0 x is 22, and at fraction 1 x is (20 - 8) / 2 = 6, both before
                        // adding boundsLeft and subtracting getItemOffset.
                        float x = ((barWidth - textWidth) / 2.0f - start) * this.fraction + start + this.boundsLeft - getItemOffset(progress);
                        float y = this.rowHeight * index + this.trackBounds.top + this.textOffsetY;
                        Paint paint = this.textPaint;
                        // y is the row's top plus textOffsetY, and subtracting the negative ascent
                        // moves it down to the text baseline.
                        canvas.drawText(text, x, y - paint.ascent(), paint);
                    } else {
                        if (!(label instanceof IconLabel)) {
                            // Only text and icon labels are drawable; any other kind stops drawing
                            // with an exception.
                            throw new SwitchCaseException(label.toString());
                        }
                        IconLabel iconLabel = (IconLabel) label;
                        boolean isRtl = this.isRtl;
                        // the icon drawable is rebuilt only when it was made for another setting
                        if (!Equality.areEqual(iconLabel.cachedRtl, isRtl)) {
                            iconLabel.cachedRtl = isRtl;
                            Context context = this.context;
                            int color = Analytics3.getThemeColor(context, R.attr.onWallpaperColor, null, 6);
                            int iconRes = iconLabel.iconRes;
                            Drawable drawable;
                            if (iconRes != 0) {
                                Drawable icon = DrawableTints.wrap(context.getDrawable(iconRes));
                                DrawableTints.setTint(icon, color);
                                drawable = ShadowDrawableCompanion.withShadow(icon, context, 1.0f,
                                        Analytics3.getThemeColor(context, R.attr.shadowColorOnWallpaper, null, 6));
                            } else {
                                // With no icon resource a fully transparent drawable is used, so
                                // the row still draws without a null check.
                                drawable = new ColorDrawable(0);
                            }
                            iconLabel.drawable = drawable;
                        }
                        Drawable icon = iconLabel.drawable;
                        // The icon moves from barWidth, beside the bar, to iconOffsetX, centred in
                        // the bar, as fraction goes from 0 to 1.
                        float x = (this.iconOffsetX - barWidth) * this.fraction + barWidth + this.boundsLeft - getItemOffset(progress);
                        float y = this.rowHeight * index + this.trackBounds.top + this.iconOffsetY;
                        float iconSize = this.iconSize;
                        icon.setBounds((int) x, (int) y, (int) (x + iconSize), (int) (y + iconSize));
                        icon.draw(canvas);
                    }
                }
            }
        }
    }

    public abstract float getItemOffset(float progress);

    public final void updateThumb() {
        // The early return on no sections also keeps the row division below from dividing by zero.
        if (((Collection) ((ScrollbarController) this).sections).isEmpty()) {
            return;
        }
        ScrollbarController scrollbarController = (ScrollbarController) this;
        Insets insets = ((InsetsControllerImpl) scrollbarController.labelManager).systemInsets;
        // f is the system inset on the side where the bar sits: left in RTL, right otherwise.
        float f = DrawableTints.isRtl ? insets.left : insets.right;
        float f2 = DrawableTints.isRtl ? this.barWidth + f : this.width - f;
        float f3 = this.targetOffset;
        float f4 = 0;
        // The bar rectangle is barWidth wide, moved in from the edge by the inset, and runs from
        // targetOffset for thumbLength.
        RectF rectF = new RectF(DrawableTints.isRtl ? f : (f2 - this.barWidth) + f4, f3, DrawableTints.isRtl ? f + this.barWidth : this.width - f, f3 + this.thumbLength);
        this.trackBounds = rectF;
        this.boundsLeft = rectF.left;
        this.centerX = rectF.centerX();
        // For example, a height of 260 shared by 26 sections gives rows 10 high.
        float height = rectF.height() / scrollbarController.sections.size();
        this.rowHeight = height;
        Paint paint = this.textPaint;
        // Centres the text's line box in the row: with rowHeight 10 and descent minus ascent 8,
        // the offset is 1.
        this.textOffsetY = (height - (paint.descent() - paint.ascent())) / 2;
        this.iconOffsetY = (this.rowHeight - this.iconSize) / 2.0f;
        // Centres the icon inside the bar's width, as iconOffsetY centres it in the row height.
        this.iconOffsetX = (this.barWidth - this.iconSize) / 2.0f;
    }
}
