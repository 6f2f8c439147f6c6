/*
 * Frame layout for the theme preview that paints scrollbar labels over its children through an
 * optional ScrollbarDelegate. Setting the delegate triggers a redraw, and size changes pass the
 * new width on to it.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.ScrollbarController;
import app.core.ScrollbarDelegate;

public final class ThemePreviewScrollbarView extends FrameLayout {
    public ScrollbarDelegate scrollbar;

    public ThemePreviewScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // A FrameLayout skips drawing itself by default; clearing the flag makes Android call
        // draw, so the labels appear.
        setWillNotDraw(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Children are drawn first, so the labels end up on top.
        super.draw(canvas);
        ScrollbarDelegate scrollbar = this.scrollbar;
        if (scrollbar != null) {
            scrollbar.drawLabels(canvas);
        }
    }

    public final ScrollbarDelegate getScrollbar() {
        return scrollbar;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ScrollbarDelegate scrollbar = this.scrollbar;
        if (scrollbar != null) {
            // The delegate must be a ScrollbarController here, or the cast throws
            // ClassCastException; the width is stored before updateSectionLayout so the layout
            // uses the new size.
            ScrollbarController controller = (ScrollbarController) scrollbar;
            controller.width = w;
            controller.updateSectionLayout();
        }
    }

    public final void setScrollbar(ScrollbarDelegate scrollbarDelegate) {
        this.scrollbar = scrollbarDelegate;
        // Redraws so that labels appear at once, or disappear at once after null.
        invalidate();
    }
}
