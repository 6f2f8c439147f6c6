/*
 * Drives a section scrollbar beside a list. It lays out the section labels along a vertical track,
 * moves a separate handle view to follow the touch, and while a section is pressed it repeatedly
 * scrolls the grid's RecyclerView to that section. New sections arrive through onSectionsChanged,
 * and inset or content changes arrive through onScrollChanged and onContentChanged; each of these
 * ends in updateSectionLayout, which recomputes the track, text size, label widths and resting
 * thumb offset, and publishes the overlay rectangles. Visibility is animated by showAnimator.
 * autoScrollTick reposts itself every 64 ms until pressedSection is null, and finishDrag clears
 * the drag state and posts a fresh AutoScrollTask.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;

import core.InsetsControllerImpl;
import core.ScrollSourceImpl;

import java.util.HashMap;
import java.util.List;

public final class ScrollbarController extends ScrollbarDelegate implements NodeScopeListener,
												DragCallback
{

	public static final Companion Companion = new Companion();
	public boolean wasTouched;
	/**
	 * The y of the current touch, read when placing the handle, when smoothing the thumb offset
	 * and when computing item offsets.
	 */
	public float touchY;
	/** The x of the last touch on the scrollbar view, from which a drag stretches the handle. */
	public float lastX;
	/**
	 * Stays null until updateAnimationState first runs, so the first call never matches it and
	 * always starts or reverses an animation.
	 */
	public Boolean lastVisibleState;
	/**
	 * The section under the touch. While it is non-null, autoScrollTick keeps rescheduling itself;
	 * setting it to null ends that loop at the next tick.
	 */
	public SectionItem pressedSection;
	/**
	 * Controls the width of the bulge in getItemOffset; zero turns the bulge off.
	 */
	public float flingFactor;
	public float cachedAlpha;
	public boolean showOnIdle;
	public boolean isFlinging;
	/**
	 * The horizontal push applied to the handle and to item offsets; finishDrag resets it to zero
	 * when the release is not animated.
	 */
	public float stretchAmount;
	/**
	 * Weight from 0 to 1 used to blend a touch-driven offset with the resting offset.
	 */
	public float blendFactor;
	/**
	 * Holds the top padding copied in onScrollChanged, and is passed as the pixel offset to
	 * scrollToPositionWithOffset.
	 */
	public int sectionIndexAtTouch;
	public boolean isDragging;
	public final ScrollbarView scrollbarView;
	public final ScrollbarHandle handleView;
	public final GridHolder gridHolder;
	public final Scheduler scheduler;
	public final DataStore labelManager;
	public final NetworkClient appDrawerGroup;
	public final ScrollSource contentHolder;
	public final ScrollbarTouchHelper touchHelper;
	public final float pressedOffset;
	public final float handleMargin;
	public final float handleDiameter;
	public final float handleRadius;
	/**
	 * Set back to 1 when the drag finishes or when no section is pressed.
	 */
	public int dragPhase;
	/**
	 * -1 means no pressed section.
	 */
	public int pressedSectionIndex;
	/**
	 * Band along the bottom gesture inset, inset horizontally by the deadzone; it is rebuilt on
	 * each layout.
	 */
	public RectF gestureBounds;
	/**
	 * Holds SectionItem entries. It starts as an empty list, so size() and isEmpty() are safe
	 * before the first sections arrive.
	 */
	public List sections;
	public final ValueAnimator showAnimator;
	public final ValueAnimator hideAnimator;
	public final Handler handler;
	/**
	 * Posted with a 64 ms delay at the end of each autoScrollTick.
	 */
	public final AutoScrollTask autoScrollRunnable;
	public final PaletteStateHolder overlayState;
	/**
	 * The same instance as overlayState, not a copy.
	 */
	public final PaletteStateHolder overlayLiveDataAlias;
	public final ListenerList textWidthCache;
	public final ScrollbarDragHandler dragHandler = new ScrollbarDragHandler();

	/** The companion object; it holds no members. */
	public static final class Companion {
	}

	/**
	 * Initialises the scrollbar and registers it for state and scroll updates.
	 */
	public ScrollbarController(
		ScrollbarView scrollbarView, 
		ScrollbarHandle scrollbarHandle, 
		GridHolder recyclerViewHolder, 
		Scheduler core, 
		DataStore stateManager, 
		NetworkClient appDrawerGroup, 
		ScrollSource scrollSynchronizer, 
		CoinConfig homeSettingsThemer, 
		ScrollbarCallbacks callbacks)
	{
		super(scrollbarView.getContext());
		this.scrollbarView = scrollbarView;
		this.handleView = scrollbarHandle;
		this.gridHolder = recyclerViewHolder;
		this.scheduler = core;
		this.labelManager = stateManager;
		this.appDrawerGroup = appDrawerGroup;
		this.contentHolder = scrollSynchronizer;
		this.touchHelper = new ScrollbarTouchHelper(scrollbarView.getContext(), callbacks.listener, callbacks.scroller, callbacks.owner, callbacks.callback);
		this.pressedOffset = this.resources.getDimension(R.dimen.scrollbar_pressed_offset);
		this.handleMargin = this.resources.getDimension(R.dimen.scrollbar_handle_margin);
		this.handleDiameter = this.resources.getDimension(R.dimen.scrollbar_handle_diameter);
		// Subtracted from the y coordinate so the handle is centred on its computed point.
		this.handleRadius = this.handleDiameter / 2.0f;
		this.dragPhase = 1;
		this.pressedSectionIndex = -1;
		this.gestureBounds = new RectF();
		this.sections = EmptyList.items;
		final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
		ofFloat.setDuration((long)this.resources.getInteger(R.integer.scrollbar_animation_time_press));
		final SmoothInterpolator interpolator = Interpolators.interpolator;
		ofFloat.setInterpolator(interpolator);
		ofFloat.addUpdateListener(new ScrollbarAnimationUpdater(this, ofFloat, 0));
		this.showAnimator = ofFloat;
		final ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
		ofFloat2.setDuration((long)this.resources.getInteger(R.integer.scrollbar_animation_time_press));
		ofFloat2.setInterpolator(interpolator);
		ofFloat2.addUpdateListener(new ScrollbarAnimationUpdater(this, ofFloat2, 1));
		// Only the hide animator gets an end listener.
		ofFloat2.addListener(new AnimatorEndListener(6, this));
		this.hideAnimator = ofFloat2;
		// Bound to the calling thread's Looper, so the controller must be built on a thread that
		// has one. All posted ticks run on that thread.
		this.handler = new Handler(Looper.myLooper());
		this.autoScrollRunnable = new AutoScrollTask(this, 1);
		this.overlayState = new PaletteStateHolder();
		this.overlayLiveDataAlias = this.overlayState;
		((InsetsControllerImpl) stateManager).listeners.add(this);
		((ScrollSourceImpl) scrollSynchronizer).listeners.add(this);
		final ThemeFont fontTheme = ((HomeSettingsThemer) homeSettingsThemer).theme.font;
		this.textPaint.setTypeface(fontTheme.typeface);
		this.textScale = fontTheme.textScale;
		this.textWidthCache = new ListenerList();
		// The view draws the labels and hands its size and touches to this controller.
		scrollbarView.setScrollbar(this);
	}

	@Override
	public final void onScrollChanged(final DataStore state) {
		// The top padding becomes the scroll offset used by autoScrollTick; the layout depends on
		// it too, so it is recomputed here.
		sectionIndexAtTouch = ((InsetsControllerImpl) state).topPadding;
		this.updateSectionLayout();
	}

	public final void invalidateView() {
		this.scrollbarView.invalidate();
	}

	@Override
	public final void onFlingStart() {
	}

	/**
	 * Helper function to update the thumb's position
	 */
	public final void updateHandlePosition() {
		// In RTL the handle sits to the right of the track. In LTR it sits to the left and also
		// shifts by its own diameter, so its right edge clears the margin.
		final boolean rtl = DrawableTints.isRtl;
		final float handleMargin = this.handleMargin;
		float x;
		if (rtl) {
			x = this.centerX + this.trackBounds.width() / 2.0f + this.stretchAmount + handleMargin;
		}
		else {
			x = this.centerX - this.trackBounds.width() / 2.0f - this.stretchAmount - handleMargin - this.handleDiameter;
		}
		this.handleView.setX(x);
		// Each section gets an equal share of the track height. For example, a track 1000 high
		// with 10 sections gives n = 100.
		final float n = this.trackBounds.height() / this.sections.size();
		final float n2 = this.trackBounds.top + (this.pressedSectionIndex + 0.5f) * n;
		final float touchY = this.touchY;
		final float touchOffset = (touchY - n2) / n;
		// Within half a section of the pressed section's centre the handle eases towards that centre
		float n3;
		if (touchOffset > 0.5f || touchOffset < -0.5f) {
			n3 = touchY;
		}
		else {
			// A cubic curve keeps the handle at the centre near the middle of the section and
			// meets the touch at ±0.5. Example: n = 100, touch 20 above centre: offset 0.2, 0.4³/2
			// = 0.032, so the handle sits 3.2 from the centre. At offset 0.5 the result is 0.5·n,
			// which equals touchY, so the motion is continuous.
			n3 = n2 + (float)Math.pow(touchOffset * 2.0f, 3) / 2.0f * n;
		}
		this.handleView.setY(n3 - this.handleRadius);
		this.handleView.invalidate();
	}

	/**
	 * Recomputes the track, thumb size, text size and thumb position from the current sections.
	 */
	public final void updateSectionLayout() {
		// Only a non-empty section list gets a layout; otherwise only a null overlay is published.
		if (this.sections.isEmpty() ^ true) {
			this.trackStart = ((InsetsControllerImpl) this.labelManager).systemInsets.top;
			this.trackEnd = ((InsetsControllerImpl) this.labelManager).height - ((InsetsControllerImpl) this.labelManager).systemInsets.bottom;
			// If the insets overlap, the track collapses to zero length instead of becoming
			// negative.
			if (this.trackEnd < this.trackStart) {
				this.trackEnd = this.trackStart;
			}

			final float n = this.sections.size();
			final int trackLength = (int)(this.trackEnd - this.trackStart);
			this.thumbLength = Analytics3.clampChannel(BitmapCache.roundToInt(this.resources.getDimension(R.dimen.scrollbar_max_section_size) * n), trackLength / 2, trackLength);
			final float textScale = this.textScale;
			float n2 = this.resources.getDimensionPixelSize(R.dimen.scrollbar_text_size);
			final float dimensionPixelSize = this.resources.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);
			// Drops to the fallback size when the labels at the normal size would not fit in the
			// thumb. Example: 30 sections × 20 px × scale 1 = 600, which exceeds a thumbLength of
			// 500.
			if (this.thumbLength < this.sections.size() * n2 * textScale) {
				n2 = dimensionPixelSize;
			}
			final Paint paint = this.textPaint;
			// A changed size makes every cached width stale, so the cache is emptied here and
			// refilled by the loop below.
			if (n2 * textScale != paint.getTextSize()) {
				paint.setTextSize(n2 * textScale);
				final LabelMetrics textCache = this.labelMetrics;
				textCache.widths.clear();
				textCache.maxWidth = 0.0f;
				this.lineHeight = n2 * 1.2f * textScale;
			}

			final LabelMetrics textCache2 = this.labelMetrics;
			// Labels are measured only when the cache is empty. Only CharSortKey labels get a
			// width and count toward maxWidth.
			if (textCache2.widths.isEmpty()) {
				final List section = this.sections;
				final HashMap widths = textCache2.widths;
				if (widths.isEmpty()) {
					if (section.isEmpty() ^ true) {
						int index = 0;
						final int size = section.size();
						while (index < size) {
							final CacheProvider key = ((SectionItem) section.get(index)).key;
							index = index + 1;
							if (key instanceof CharSortKey) {
								final float measureText = paint.measureText(((CharSortKey) key).charStr);
								widths.put(key, measureText);
								textCache2.maxWidth = Math.max(textCache2.maxWidth, measureText);
							}
						}
					}
				}
			}
			final float deadzone = this.resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);
			this.gestureBounds = new RectF(
				deadzone,
				((InsetsControllerImpl) this.labelManager).height - ((InsetsControllerImpl) this.labelManager).gestureInsets.bottom, 
				this.width - deadzone, 
				Float.MAX_VALUE
			);
			// Centre the thumb between the top inset and the bottom padding; if it doesn't fit, keep it inside the track
			final float n3 = ((InsetsControllerImpl) this.labelManager).topPadding * 1.1f + this.trackStart;
			final float bottomPadding = this.resources.getDimension(R.dimen.scrollbar_recommended_bottom_padding);
			float n4 = ((InsetsControllerImpl) this.labelManager).height - bottomPadding;
			if (n4 > this.trackEnd) {
				n4 = this.trackEnd;
			}
			float n5;
			// Example: trackStart 100, topPadding 200 gives n3 = 320. With height 2000 and bottom
			// padding 200, n4 = 1800. A thumb of 1000 fits, so n5 = (320 + 1800 − 1000) / 2 = 560.
			if (n3 + this.thumbLength > n4) {
				n5 = n4 - this.thumbLength;
				if (n5 < this.trackStart) {
					n5 = this.trackStart;
				}
				// When the thumb does not fit, it is pinned to the bottom limit only if more space
				// is left above it than below. Otherwise it is centred in the whole track.
				if (!(n5 - this.trackStart > this.trackEnd - (n5 + this.thumbLength))) {
					n5 = (this.trackStart + this.trackEnd - this.thumbLength) / 2;
				}
			}
			else {
				n5 = (n3 + n4 - this.thumbLength) / 2;
			}
			// The resting offset. During a drag, targetOffset is left alone so smoothScrollOffset
			// can keep moving it.
			this.results = n5;
			if (!this.isDragging) {
				this.targetOffset = n5;
			}

			this.updateThumb();
			// The overlay rectangles are built only when something observes them.
			if (this.overlayState.hasObservers()) {
				final Rect rect = new Rect();
				float n7;
				if (DrawableTints.isRtl) {
					n7 = 0.0f;
				}
				else {
					n7 = this.trackBounds.left;
				}
				float n8;
				if (DrawableTints.isRtl) {
					n8 = this.trackBounds.right;
				}
				else {
					n8 = this.width;
				}
				new RectF(n7, this.results, n8, this.results + this.thumbLength).roundOut(rect);
				final Rect other = new Rect(rect);
				// A copy of the thumb rectangle moved to the screen edge: x 0 in LTR, width minus
				// its own width in RTL.
				other.offsetTo(DrawableTints.isRtl ? (int)(this.width - other.width()) : 0, other.top);
				this.overlayState.setValue(new ScrollbarOverlay(other, rect));
			}
		}
		else if (this.overlayState.hasObservers()) {
			this.overlayState.setValue(null);
		}

		// Redraws whether or not a layout was done.
		this.invalidateView();
	}

	@Override
	public final void onContentChanged() {
		this.updateSectionLayout();
	}

	/**
	 * Takes the sections the screen on top published: their labels are laid out again, and the
	 * bar shows or hides when the list gains or loses its sections.
	 */
	@Override
	public final void onSectionsChanged(final List sections) {
		// Stale widths are cleared before the layout so updateSectionLayout measures the new
		// labels. Visibility is updated afterwards so it sees the new list.
		this.sections = sections;
		// Widths measured for the old labels do not hold for the new ones.
		this.labelMetrics.widths.clear();
		this.labelMetrics.maxWidth = 0.0f;
		this.updateSectionLayout();
		this.updateAnimationState();
	}

	/**
	 * Helper function which handles repeated callbacks from {@link #handler}
	 */
	public final void autoScrollTick() {
		final SectionItem pressedSection = this.pressedSection;
		boolean locked = true;
		// With no pressed section the loop stops: nothing is reposted.
		if (pressedSection == null) {
			this.dragPhase = 1;
			return;
		}
		// Outside a drag nothing is scrolled, but the tick still reposts itself.
		if (this.isDragging) {
			final Scheduler scheduler = this.scheduler;
			final ScreenNavigator navigator = scheduler.getNavigator();
			final GridHolder root = this.gridHolder;
			final int sectionIndex = pressedSection.version;
			// A version of -1 resets the navigator to its base screen, and falls back to resetting
			// the scheduler if that fails. The grid stays locked in this case.
			if (sectionIndex == -1) {
				if (!navigator.resetToBase()) {
					scheduler.resetState();
				}
			}
			else {
				// The grid stays locked only when the scheduler is animated and setCurrentScreen
				// succeeds.
				if (scheduler.animated) {
					if (!navigator.setCurrentScreen(navigator.changeListener)) {
						locked = false;
					}
				}
				else {
					locked = false;
				}
				final RecyclerView.LayoutManager layoutManager = root.recyclerView.getLayoutManager();
				final LinearLayoutManager layoutManager2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
				if (layoutManager2 != null) {
					layoutManager2.scrollToPositionWithOffset(sectionIndex, this.sectionIndexAtTouch);
				}

				final BaseLauncherNode transition = (BaseLauncherNode) scheduler.owner;
				if (transition != null) {
					final List childItems = transition.getChildren();
					if (childItems != null) {
						// Tells every child whether its key equals the pressed section's key.
						for (ListItemBase next : (List<ListItemBase>) childItems) {
							next.results(Equality.areEqual(next.getKey(), pressedSection.key));
						}
					}
				}

				// Refreshes every child of the current screen so the new match flags show.
				navigator.itemAdapter.notifyRangeChanged(0, navigator.currentScreen.getChildren().size());
			}

			root.setLocked(locked);
		}

		this.handler.postDelayed(this.autoScrollRunnable, 64L);
	}

	/**
	 * Helper function to smoothly offset the thumb's position
	 */
	public final boolean smoothScrollOffset() {
		float n;
		if (this.isDragging) {
			if (this.touchY < this.targetOffset) {
				float touchYClamped;
				if (this.touchY < this.trackStart) {
					touchYClamped = this.trackStart;
				}
				else {
					touchYClamped = this.touchY;
				}
				// The touch is above the thumb, so the thumb's top moves toward the touch, clamped
				// to trackStart. Example: blendFactor 0.25, touchY 200, results 500 gives 200·0.25
				// + 500·0.75 = 425.
				n = touchYClamped * this.blendFactor + this.results * (1.0f - this.blendFactor);
			}
			else {
				// A touch inside the thumb leaves the offset unchanged and returns false.
				if (this.touchY <= this.thumbLength + this.targetOffset) {
					return false;
				}
				float touchYClamped;
				if (this.touchY > this.trackEnd) {
					touchYClamped = this.trackEnd;
				}
				else {
					touchYClamped = this.touchY;
				}
				// The touch is below the thumb, so the thumb's bottom edge moves toward the touch,
				// clamped to trackEnd.
				n = (touchYClamped - this.thumbLength) * this.blendFactor + this.results * (1.0f - this.blendFactor);
			}
		}
		else {
			// Outside a drag, the offset is pulled toward results by the blend weight.
			n = this.targetOffset * this.blendFactor + this.results * (1.0f - this.blendFactor);
		}

		this.targetOffset = n;
		this.updateThumb();
		return true;
	}

	@Override
	public final void onFlingStopped() {
	}

	@Override
	public final float getItemOffset(final float n) {
		final float touchY = this.touchY;
		final RectF trackBounds = this.trackBounds;
		// The touch position as a fraction of the track height, shifted by half a row.
		final float n2 = (touchY - trackBounds.top + this.rowHeight / 2) / trackBounds.height();
		float result;
		if (this.flingFactor != 0.0f && (this.isFlinging || this.isDragging)) {
			// A bell-shaped falloff around the touch, 2^(−4d²/flingFactor). Example: flingFactor 1
			// and distance 0.5 give 2^−1 = 0.5, so half the stretch. The sign flips in RTL.
			float pow = (float)Math.pow(2.0, 1.0 / this.flingFactor * (-4 * (n - n2) * (n - n2)));
			if (DrawableTints.isRtl) {
				pow = -pow;
			}

			result = pow;
			if (this.isFlinging) {
				result = pow * this.blendFactor;
			}
		}
		else {
			// No offset when flingFactor is zero or when neither a fling nor a drag is in
			// progress.
			result = 0.0f;
		}

		return result * this.stretchAmount;
	}

	public final void updateAnimationState() {
		final List sections = this.sections;
		boolean visible = false;
		check:
		{
			// Visible only when dragging or showOnIdle is set and there is at least one section.
			if (this.isDragging || this.showOnIdle) {
				if (!sections.isEmpty()) {
					visible = true;
					break check;
				}
			}
			visible = false;
		}
		final Boolean lastVisibleState = this.lastVisibleState;
		if (lastVisibleState != null && lastVisibleState.equals(visible)) {
			return;
		}
		this.lastVisibleState = visible;
		final ValueAnimator showAnimator = this.showAnimator;
		if (visible) {
			// A running animator is reversed instead of restarted, so it turns around from its
			// current value without jumping.
			if (showAnimator.isRunning()) {
				showAnimator.reverse();
				return;
			}
			showAnimator.start();
		}
		else {
			showAnimator.reverse();
		}
	}

	@Override
	public final void onDragEnd() {
	}

	public final void finishDrag(final boolean b) {
		if (!this.isDragging) {
			return;
		}

		this.dragPhase = 1;
		// True releases through hideAnimator.reverse(). False resets stretch, fling and offset at
		// once and redraws.
		if (b) {
			this.hideAnimator.reverse();
		}
		else {
			this.stretchAmount = 0.0f;
			this.flingFactor = 0.0f;
			this.targetOffset = this.results;
			this.updateThumb();
			this.invalidateView();
		}

		this.pressedSectionIndex = -1;
		this.pressedSection = null;
		((AppDrawerGroup) this.appDrawerGroup).releaseScrollbar(this.scrollbarView);
		this.handleView.setCurrentSection(null);
		this.gridHolder.setLocked(true);
		// Cleared before updateAnimationState so the visibility check sees the finished drag.
		this.isDragging = false;
		this.updateAnimationState();
		this.handler.post(new AutoScrollTask(this, 0));
	}
}
