/*
 * Hosts a layout that fades its children out along the top and bottom edges and hands drawing,
 * sizing and touch to a scrollbar delegate. dispatchDraw rebuilds the two fade rectangles and
 * gradient shaders only when their bits in dirtyFlags are set, which happens on size or padding
 * changes. It then masks the children with those gradients inside an offscreen layer, and draw
 * paints the delegate's labels on top. Touches that go down on the track's column are intercepted,
 * and onTouchEvent casts the delegate to ScrollbarController to update its drag state, stretch
 * offset and pressed section. Without a delegate the offsets read as 0 and touches fall through to
 * the superclass.
 */
package dralalio.launcher.scrollbar;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import core.TouchTracker;
import app.core.NoOpHolder;
import app.core.OffsetAnimator;
import app.core.GradientSink;
import app.core.DrawableTints;
import app.core.ScrollbarController;
import app.core.TouchSettings;
import app.core.ScrollCommand;
import app.core.SectionItem;
import app.core.ScrollbarDelegate;
import app.core.ScrollRunnable;
import core.LocationFilter;
import app.core.CacheProvider;
import core.Assertions;

import dralalio.launcher.ui.HomeListLayoutManager;
import dralalio.launcher.ui.RubberBandLayout;

public final class ScrollbarView extends RubberBandLayout {

    public static final NoOpHolder Companion = new NoOpHolder();

    /**
     * Mask colours for the top fade. With the DST_IN paint the children keep the gradient's alpha,
     * so they are invisible at the top edge and fully shown at the end of the fade.
     */
    public static final int[] verticalColors = {Color.TRANSPARENT, 0x50000000, Color.BLACK};

    /**
     * Stops paired with verticalColors: the partial-alpha middle colour sits two thirds of the way
     * down the fade.
     */
    public static final float[] verticalStops = {0.0f, 0.66f, 1.0f};

    /**
     * Mask colours for the fade along the bottom edge: children are fully shown where it starts
     * and invisible at the bottom edge.
     */
    public static final int[] horizontalColors = {Color.BLACK, 0x50000000, Color.TRANSPARENT};

    /**
     * The middle stop sits one third down, so this fade mirrors verticalStops.
     */
    public static final float[] horizontalStops = {0.0f, 0.33f, 1.0f};

    /**
     * Height in pixels of the bottom fade. dispatchDraw clamps it to the padded content height,
     * and a value of 0 or less keeps it from being drawn.
     */
    public int horizontalLength;

    /**
     * Height in pixels of the top fade, clamped and gated the same way as horizontalLength.
     */
    public int verticalLength;

    public ScrollbarDelegate scrollbar;

    /**
     * When false, both onInterceptTouchEvent and onTouchEvent skip the scrollbar and behave as the
     * superclass does.
     */
    public boolean scrollbarEnabled = true;

    /**
     * If both fades are disabled, dispatchDraw draws the children directly, with no offscreen
     * layer.
     */
    public boolean verticalEnabled = true;

    public boolean horizontalEnabled = true;

    /**
     * Anti-aliased paints (flag 1). The constructor gives them the DST_IN mode, and dispatchDraw
     * gives them their gradient shaders.
     */
    public final Paint verticalPaint = new Paint(1);

    public final Paint horizontalPaint = new Paint(1);

    /**
     * Cached between frames and recomputed only while the matching dirty bit is set.
     */
    public final Rect verticalRect = new Rect();

    public final Rect horizontalRect = new Rect();

    /**
     * Bit 1 marks the top fade and bit 2 the bottom fade. The constructor, onSizeChanged and
     * setPadding set them, and dispatchDraw clears each one when it rebuilds that fade.
     */
    public int dirtyFlags;

    /** Plays the label column into its resting place (HomeActivity, when Home is pressed again). */
    public final OffsetAnimator offsetAnimator = new OffsetAnimator(this);

    public ScrollbarView(Context context, AttributeSet set) {
        super(context, set, 0);
        // A ViewGroup that will not draw can have draw skipped entirely. Clearing the flag keeps
        // the draw override below, and so the labels, running.
        setWillNotDraw(false);
        if ((verticalEnabled) && (verticalLength > 0)) {
            dirtyFlags |= 1;
        }
        if ((horizontalEnabled) && (horizontalLength > 0)) {
            dirtyFlags |= 2;
        }
        // One DST_IN mode is shared by both paints: drawing a gradient rectangle keeps the pixels
        // already there, scaled by the gradient's alpha.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        verticalPaint.setXfermode(xfermode);
        horizontalPaint.setXfermode(xfermode);
    }

    public final void setScrollbarEnabled(boolean enabled) {
        scrollbarEnabled = enabled;
    }

    public final void setScrollbar(ScrollbarDelegate scrollbar) {
        this.scrollbar = scrollbar;
    }

    public final ScrollbarDelegate getScrollbar() {
        return scrollbar;
    }

    /** Top of the scrollbar's label column; setting it moves the column there. */
    public final float getCurrentOffset() {
        // Reads the delegate's targetOffset, so the value is 0 while no delegate is set.
        ScrollbarDelegate delegate = scrollbar;
        return delegate != null ? delegate.targetOffset : 0.0f;
    }

    /**
     * Does nothing without a delegate. Otherwise updateThumb runs so the thumb follows the new
     * offset at once.
     */
    public final void setCurrentOffset(float offset) {
        ScrollbarDelegate delegate = scrollbar;
        if (delegate != null) {
            delegate.targetOffset = offset;
            delegate.updateThumb();
        }
    }

    /** Where the label column rests when no finger drags it. */
    public final float getRestingOffset() {
        // Reads the delegate's results field and falls back to 0 when no delegate is set.
        ScrollbarDelegate delegate = scrollbar;
        return delegate != null ? delegate.results : 0.0f;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int width = getWidth();

        int height = getHeight();
        boolean bool = (verticalEnabled) || (horizontalEnabled);
        // Invisible or zero-size views, or both fades disabled, skip the masking and never
        // allocate a layer.
        if ((getVisibility() != View.VISIBLE) || (width == 0) || (height == 0) || (!bool)) {
            super.dispatchDraw(canvas);
            return;
        }
        int dirtyFlags = this.dirtyFlags;
        Paint verticalPaint = this.verticalPaint;
        Rect verticalRect = this.verticalRect;
        // Example: height 1000, top padding 50, bottom padding 100 and verticalLength 200 give
        // content height 850, so the rectangle spans y 50 to 250.
        if ((dirtyFlags & 0x1) == 1) {
            // -2 is every bit except the lowest, so only the top flag is cleared and the bottom
            // flag survives.
            this.dirtyFlags &= -2;
            int i = getHeight() - getPaddingTop() - getPaddingBottom();
            // Top fade is clamped to the padded content height
            int length = verticalLength <= i ? verticalLength : i;
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int right = getWidth() - getPaddingRight();
            int bottom = length + paddingTop;
            verticalRect.set(paddingLeft, paddingTop, right, bottom);
            float f = paddingLeft;
            verticalPaint.setShader(new LinearGradient(f, paddingTop, f, bottom, verticalColors, verticalStops, Shader.TileMode.CLAMP));
        }
        dirtyFlags = this.dirtyFlags;
        Paint paint = horizontalPaint;
        Rect rect = horizontalRect;
        if ((dirtyFlags & 0x2) == 2) {
            this.dirtyFlags &= -3;
            // Same example with horizontalLength 300: top becomes 50 + 850 - 300 = 600 and bottom
            // 900, so the fade ends at the bottom padding.
            int i = getHeight() - getPaddingTop() - getPaddingBottom();
            int length = horizontalLength;
            if (length > i) {
                length = i;
            }
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop() + i - length;
            int right = getWidth() - getPaddingRight();
            int bottom = length + paddingTop;
            rect.set(paddingLeft, paddingTop, right, bottom);
            float f = paddingLeft;
            paint.setShader(new LinearGradient(f, paddingTop, f, bottom, horizontalColors, horizontalStops, Shader.TileMode.CLAMP));
        }
        // The layer covers the whole view, so DST_IN erases only children drawn into it and not
        // whatever lies behind the view. restoreToCount then composites the result.
        int k = canvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // Lengths are checked again because a rectangle built earlier is kept after its length
        // drops to 0, and it must not be drawn then.
        if ((verticalEnabled) && (verticalLength > 0)) {
            canvas.drawRect(verticalRect, verticalPaint);
        }
        if ((horizontalEnabled) && (horizontalLength > 0)) {
            canvas.drawRect(rect, paint);
        }
        canvas.restoreToCount(k);
    }

    @Override
    public final void draw(Canvas canvas) {
        // super.draw runs dispatchDraw, which draws the children and fades. The labels come after
        // it, outside the layer, so they are never faded.
        super.draw(canvas);
        ScrollbarDelegate scrollbar = this.scrollbar;
        if (scrollbar != null) {
            scrollbar.drawLabels(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ScrollbarDelegate delegate = scrollbar;
        if (delegate != null) {
            // The cast requires the delegate to be a ScrollbarController. The width is stored
            // before updateSectionLayout so the layout uses the new size.
            ScrollbarController controller = (ScrollbarController) delegate;
            controller.width = w;
            controller.updateSectionLayout();
        }
        // Both fade rectangles are clamped to the content height, so a height change rebuilds
        // both.
        if (h != oldh) {
            dirtyFlags |= 3;
        }
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        // Compared before super.setPadding, while the old values are still readable: the top
        // padding moves the top fade, and the bottom padding moves the bottom fade.
        if (getPaddingTop() != top) {
            dirtyFlags |= 1;
        }
        if (getPaddingBottom() != bottom) {
            dirtyFlags |= 2;
        }
        super.setPadding(left, top, right, bottom);
    }

    /**
     * A touch that goes down on the scrollbar's label column belongs to the scrollbar: the list
     * under the column does not get it, and onTouchEvent below drags the scrollbar.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        ScrollbarDelegate delegate = scrollbar;
        // Only the down event is tested. Any y counts as long as x lies within the track's left
        // and right edges, and an empty section list never intercepts.
        if (scrollbarEnabled && delegate != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ScrollbarController controller = (ScrollbarController) delegate;
            float x = event.getX();
            if (!controller.sections.isEmpty() && x >= controller.trackBounds.left
                    && x <= controller.trackBounds.right) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (scrollbarEnabled) {
            ScrollbarDelegate delegate = scrollbar;
            if (delegate != null) {
                ScrollbarController controller = (ScrollbarController) delegate;
                // getAction is not masked, so 0 is down, 1 up, 2 move and 3 cancel.
                // Secondary-pointer actions carry index bits, land in default and reach the
                // superclass.
                int action = event.getAction();
                switch (action) {
                    case 1:
                    case 3:
                        // Up and cancel end the drag but still break out to super.onTouchEvent.
                        controller.finishDrag(true);
                        break;
                    case 0:
                    case 2:
                        // With no sections, down and move go straight to the superclass and no
                        // drag starts.
                        if (!controller.sections.isEmpty()) {
                            int index = 0;
                            if (action == 0) {
                                TouchTracker tracker = controller.touchHelper;

                                // A quick second tap near the previous one acts as a double tap
                                if (event.getEventTime() - tracker.downTime <= 300L) {
                                    float touchSlop = tracker.touchSlop;
                                    if (Math.abs(event.getX() - tracker.startX) <= touchSlop
                                            && Math.abs(event.getY() - tracker.startY) <= touchSlop
                                            && ((TouchSettings) tracker.listener).iterator) {
                                        LocationFilter filter = tracker.scroller.getFilter();
                                        if (filter == LocationFilter.HOME || filter == LocationFilter.ALL) {
                                            Assertions.launch(tracker.owner, null, new ScrollRunnable(tracker, null), 3);
                                            // Resetting downTime keeps a third tap from pairing
                                            // with this one. The double tap is consumed and starts
                                            // no drag.
                                            tracker.downTime = 0L;
                                            invalidate();
                                            return true;
                                        }
                                    }
                                }

                                // Recorded before the checks below, so even a tap that starts no
                                // drag can pair with the next tap.
                                tracker.downTime = event.getEventTime();
                                tracker.startX = event.getX();
                                tracker.startY = event.getY();

                                // A touch below gestureBounds.top and outside its horizontal range
                                // is consumed without starting a drag.
                                if (event.getY() > controller.gestureBounds.top
                                        && ((event.getX() < controller.gestureBounds.left)
                                        || (event.getX() > controller.gestureBounds.right))) {
                                    invalidate();
                                    return true;
                                }

                                // True for the left half of the width. It feeds the xor with the
                                // layout direction below.
                                controller.wasTouched = (event.getX() < controller.width / 2);

                                controller.isDragging = true;

                                controller.updateAnimationState();

                                controller.dragHandler.setActive(controller, true);

                                // The scrollbarActive flag is set only when the list uses
                                // HomeListLayoutManager; other managers are left alone.
                                RecyclerView.LayoutManager layoutManager = controller.gridHolder.recyclerView.getLayoutManager();

                                HomeListLayoutManager manager;
                                if (layoutManager instanceof HomeListLayoutManager) {
                                    manager = (HomeListLayoutManager) layoutManager;
                                } else {
                                    manager = null;
                                }
                                if (manager != null) {
                                    manager.scrollbarActive = true;
                                }
                                // Setting touchY to the down position makes dy below 0 for the
                                // down event itself.
                                controller.touchY = event.getY();
                                ValueAnimator animator = controller.hideAnimator;

                                // A running animation is reversed, so it turns back where it is
                                // instead of restarting.
                                if (!animator.isRunning()) {
                                    animator.start();
                                } else {
                                    animator.reverse();
                                }
                            }
                            // Runs for the down event after setup and for every move. dy is the
                            // movement since the previous event and is submitted as a
                            // ScrollCommand with code 5.
                            float dy = event.getY() - controller.touchY;
                            controller.lastX = event.getX();
                            controller.touchY = event.getY();
                            controller.textWidthCache.submit(new ScrollCommand(5, dy));
                            if (controller.isDragging) {
                                boolean rtl = DrawableTints.isRtl;
                                float offset = controller.pressedOffset;
                                float maxOffset;
                                // When the touched side matches the layout direction, the offset
                                // stays at pressedOffset. Otherwise it grows by the finger's
                                // distance from the far edge, and is capped so the handle plus two
                                // margins still fit before the track centre.
                                if (controller.wasTouched ^ rtl) {
                                    maxOffset = offset;
                                } else {
                                    // Example, left-to-right with a right-half touch: width 1080,
                                    // lastX 1000 and pressedOffset 40 give offset 120. Track
                                    // centre 1040, margin 16 and diameter 48 cap it at 960, so 120
                                    // is kept.
                                    float handleDiameter = controller.handleDiameter;
                                    float handleMargin = controller.handleMargin;
                                    float trackX;
                                    if (rtl) {
                                        // In right-to-left layouts the distance is measured from
                                        // the left edge and the track centre is mirrored.
                                        offset += controller.lastX;
                                        trackX = controller.width - controller.trackBounds.centerX();
                                    } else {
                                        offset += controller.width - controller.lastX;
                                        trackX = controller.trackBounds.centerX();
                                    }
                                    maxOffset = trackX - handleMargin - handleDiameter - handleMargin;
                                }
                                if (offset > maxOffset) {
                                    offset = maxOffset;
                                }
                                // The offset is clamped to 0 at the bottom end, so flingFactor
                                // stays non-negative.
                                if (offset < 0.0F) {
                                    offset = 0.0F;
                                }

                                controller.stretchAmount = offset;
                                // Offset as a multiple of pressedOffset: 1 when the offset is
                                // unchanged, 3 in the example above.
                                controller.flingFactor = offset / controller.pressedOffset;

                                // The view is invalidated here only when smoothScrollOffset
                                // reports true.
                                if (controller.smoothScrollOffset()) {
                                    controller.invalidateView();
                                }
                                float y = event.getY();
                                int size = controller.sections.size();

                                // Map the touch position on the track to a section index
                                if (size == 0) {
                                    index = -1;
                                } else {
                                    RectF trackBounds = controller.trackBounds;
                                    float top = trackBounds.top;
                                    if (!(y < top)) {
                                        if (y >= trackBounds.height() + top) {
                                            index = size - 1;
                                        } else {
                                            index = (int) ((y - trackBounds.top) / (trackBounds.height() / size));
                                        }
                                    }
                                }

                                // Section work happens only when the index changes, not on every
                                // move.
                                if (controller.pressedSectionIndex != index) {
                                    controller.pressedSectionIndex = index;
                                    // The index is always within 0 to size - 1 here, so get is in
                                    // range.
                                    SectionItem section = (SectionItem) controller.sections.get(index);
                                    controller.pressedSection = section;
                                    ((GradientSink) controller.appDrawerGroup).apply(controller.scrollbarView);
                                    CacheProvider provider;
                                    if (section != null) {
                                        provider = section.key;
                                    } else {
                                        provider = null;
                                    }

                                    controller.handleView.setCurrentSection(provider);
                                    int state = controller.dragPhase;
                                    // dragPhase goes from 1 to 3 and starts a tick. A
                                    // section change while it is in state 3 moves it to 2.
                                    if (state == 1) {
                                        controller.dragPhase = 3;
                                        controller.autoScrollTick();
                                    } else if (state == 3) {
                                        controller.dragPhase = 2;
                                    }
                                }
                                // While dragging, every down or move repositions the handle and is
                                // consumed.
                                controller.updateHandlePosition();
                                invalidate();
                                return true;
                            }
                            // Not dragging: the handle is still repositioned, then the event
                            // passes to the superclass.
                            controller.updateHandlePosition();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Reached when the scrollbar is disabled or unset, or after any case that breaks.
        return super.onTouchEvent(event);
    }
}
