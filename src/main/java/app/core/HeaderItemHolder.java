/*
 * View holder for a header row with text and an icon, whose constructor fixes which item type bind
 * expects. The TileListDelegate constructor sets viewType 1 and binds TextIconItem; the
 * ListDelegate constructor sets 0 and binds PurchaseTileItem. Both look up the same two views and
 * register the holder with their delegate.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public final class HeaderItemHolder extends ItemViewHolder {
   public final int viewType;
  public final TextView headerText;
  public final ImageView iconView;

  public HeaderItemHolder(TileListDelegate delegate, View v) {
    super(v);
    viewType = 1;
    headerText = v.findViewById(R.id.header_text_view);
    iconView = v.findViewById(R.id.icon_image_view);
    delegate.register(this, v, new ReminderMoreAction(27, v));
  }

  public HeaderItemHolder(ListDelegate l, View v) {
    super(v);
    viewType = 0;

    headerText = v.findViewById(R.id.header_text_view);
    iconView = v.findViewById(R.id.icon_image_view);

    l.register(this, v, new ProviderFactory2(21));
  }

  @Override public final void bind(ListItem item) {
    // Any viewType other than 0 takes the TextIconItem branch.
    switch (viewType) {
      case 0:
        {
          PurchaseTileItem tileHeaderItem = (PurchaseTileItem) item;
          headerText.setText(tileHeaderItem.key);
          // The item's priority is used as a drawable resource id.
          iconView.setImageDrawable(iconView.getContext().getDrawable(tileHeaderItem.priority));
          return;
        }
      default:
        {
          TextIconItem textAndIconItem = (TextIconItem) item;
          headerText.setText(textAndIconItem.text);
          // Only this branch sets the icon visible.
          iconView.setVisibility(View.VISIBLE);
          iconView.setImageDrawable(textAndIconItem.icon);
          return;
        }
    }
  }
}
