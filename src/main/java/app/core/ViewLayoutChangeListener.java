/*
 * One layout-change listener serving several kinds of target, with caseIndex choosing the
 * handling; cases 0, 2, 3 and 4 remove themselves on their first layout so their work runs once
 * after the view is laid out, while the default case stays attached and refreshes a window
 * position on every layout.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.HomeIconPackGridLayoutManager;
import dralalio.launcher.util.animation.surfaceeffects.LaurelGoldShaderView;

// One listener class for several targets; caseIndex selects how the target is handled.
final public class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Fixed at construction; any value outside 0 to 4 takes the default branch.
     */
    public final int caseIndex;
    final public Object target;

    public ViewLayoutChangeListener(int i, Object target) {
        this.caseIndex = i;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int i5, int i6, int i7, int i8) {
        switch (this.caseIndex) {
            case 0:
                v.removeOnLayoutChangeListener(this);
                View view = (View) this.target;
                AvatarColorHelper.setViewEnabled(view, false);
                return;
            case 1:
                throw null;
            case 2:
                v.removeOnLayoutChangeListener(this);
                LaurelGoldShaderView target = (LaurelGoldShaderView) this.target;
                ResultProvider findProvider = ShaderConfigLookup.findProvider(target);
                // Without a provider there is no scope to launch in, so the listener throws
                // instead of silently skipping the animation.
                if (findProvider == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                CoroutineLauncher.launch$default(CoroutineLauncher.scopeOf(findProvider), null, new ShaderAnimationCoroutine(target, null), 3);
                return;
            case 3:
                v.removeOnLayoutChangeListener(this);
                ViewStateHolder viewStateHolder = (ViewStateHolder) this.target;
                ViewStateHolder.refreshState(viewStateHolder);
                // The flag is set only after refreshState returns, so isReady is never true before
                // the refresh has run.
                viewStateHolder.isReady = true;
                return;
            case 4:
                v.removeOnLayoutChangeListener(this);
                GridHolder gridHolder = (GridHolder) this.target;
                // Re-create the layout manager now that dimensions are available
                gridHolder.recyclerView.setLayoutManager(
                        new HomeIconPackGridLayoutManager(
                                gridHolder.recyclerView.getContext(),
                                gridHolder.columnCount,
                                gridHolder.spacing
                        )
                );
                return;
            default:
                // This branch never detaches, so left and windowFrame follow the view after each
                // layout; the location array holds x then y, and only x is kept.
                final WindowPositionHolder windowPositionHolder = (WindowPositionHolder) this.target;
                // Throws NullPointerException here if target is null.
                windowPositionHolder.getClass();
                int[] iArr = new int[2];
                v.getLocationOnScreen(iArr);
                windowPositionHolder.left = iArr[0];
                v.getWindowVisibleDisplayFrame(windowPositionHolder.windowFrame);
        }
    }
}
