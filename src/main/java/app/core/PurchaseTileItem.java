/*
 * A tile list item for a purchase page, identified by its string key. The construction flag fixes
 * the layout as either the centered or the plain button layout. Both shorter constructors default
 * to the LEARN_MORE type, and the title constructor also uses area 0, priority 0 and a null
 * callback. isSameItem compares items by key alone.
 */
package app.core;

import dralalio.launcher.R;

public final class PurchaseTileItem extends BaseTileItem {

   public final String key;
   public final int priority;
   public final TileActionCallback callback;
   public final int layoutRes;
   /** The header text of a section of the Pro purchase page. */
   public CharSequence title;

   public PurchaseTileItem(ItemType type, int area, String key, int priority, boolean centered, TileActionCallback callback) {
      super(type, area);
      this.key = key;
      this.priority = priority;
      this.callback = callback;
      // The layout is chosen once here, and getLayout returns it unchanged.
      this.layoutRes = centered
              ? R.layout.purchase_tile_button_centered
              : R.layout.purchase_tile_button;
   }

   public PurchaseTileItem(int area, String key, int priority, TileActionCallback callback) {
      this(ItemType.LEARN_MORE, area, key, priority, false, callback);
   }

   /** The header of the Pro purchase page's section key. */
   public PurchaseTileItem(String key, CharSequence title) {
      this(ItemType.LEARN_MORE, 0, key, 0, false, null);
      this.title = title;
   }

   @Override
   public final int getLayout() {
      return this.layoutRes;
   }

   @Override
   public final boolean isSameItem(Object other) {
      // The cast throws ClassCastException if other is not a BaseTileItem.
      BaseTileItem item = (BaseTileItem) other;
      // An item of another class never matches. Two purchase items with equal keys match even when
      // their titles differ.
      return item instanceof PurchaseTileItem
              && Equality.areEqual(((PurchaseTileItem) item).key, this.key);
   }

}
