/*
 * An expandable list row whose rotated flag drives both its look and its clicks: binding turns the
 * holder's arrow and reports the expand state to the adapter, and a click on the expand button, or
 * any click while rotated, launches an ExpandRowJob on the presenter's scope instead of the base
 * click handling.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;

// Expandable list row with an expand button.
public final class ExpandableRowItem extends ExpandableItemBase implements ExpandableRowContract {
  public static final Companion Companion = new Companion();

  /** The row's companion; it holds nothing. */
  public static final class Companion {
  }
  public final ChangeListener adapter;
  public final boolean rotated;
  public final PreviewRenderer presenter;
  public final ScrollState scrollState;
  public final int viewType;

  public ExpandableRowItem(
      BaseIconLoader iconLoader,
      BaseIconLoader badgeIconLoader,
      ChangeListener adapter,
      int count,
      boolean showAll,
      boolean rotated,
      PreviewRenderer presenter,
      ThemeResolver theme,
      ScrollState scrollState
  ) {
    super(iconLoader, badgeIconLoader, count, showAll, theme, 32);
    this.adapter = adapter;
    this.rotated = rotated;
    this.presenter = presenter;
    this.scrollState = scrollState;
    this.viewType = 3;
  }

  @Override
  public final void bind(TileHolder holder) {
    ExpandableRowHolder o;
    boolean newVisible;
    float f;

    // Only an ExpandableRowHolder is accepted; any other holder throws before the base bind runs.
    if (holder instanceof ExpandableRowHolder) {
      super.bind(holder);
      // A rotated row turns the arrow 180 degrees, otherwise 0; a holder with no arrow view skips
      // the rotation.
      f = this.rotated ? 180.0F : 0.0F;
      o = (ExpandableRowHolder)holder;
      View arrowView = o.arrowView;
      if (arrowView != null) {
        arrowView.setRotation(f);
      }
      // The opposite of rotated is passed, so a rotated row reports false.
      newVisible = !this.rotated;
      this.adapter.updateExpandState(this.section, o, newVisible);
      return;
    }
    throw new IllegalArgumentException("Failed requirement.");
  }

  @Override
  public final boolean isSameContent(ListItemBase item) {
    // Rows match only if the base check passes, the other item is also an ExpandableRowItem with
    // the same rotated flag, and Objects2 accepts both adapters.
    if (super.isSameContent(
        item) && item instanceof ExpandableRowItem &&
        ((ExpandableRowItem)item).rotated == this.rotated &&
        Objects2.isSameContent(
            ((ExpandableRowItem)item).adapter,
            this.adapter
        )) {
      return true;
    }
    return false;
  }

  @Override
  public final int getViewType() {
    return this.viewType;
  }

  @Override
  public final boolean isEnabledFor(int mode) {
    // The mode argument is ignored; the answer depends only on the adapter and the scroll state.
    ScrollState scrollState = this.scrollState;
    return this.adapter.isExpandable(
        scrollState
    );
  }

  @Override
  public final void onItemClick(TileAdapter adapter, TileHolder holder, View view) {
    if (!this.rotated && view.getId() != R.id.expand_button) {
      super.onItemClick(adapter, holder, view);
      return;
    }
    PreviewRenderer presenter = this.presenter;
    ExpandRowJob job = new ExpandRowJob(
        presenter,
        this.section,
        null
    );
    CoroutineLauncher.launch(
        presenter.getScope(),
        null,
        job,
        3
    );
  }
}
