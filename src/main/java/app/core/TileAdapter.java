package app.core;

import dralalio.launcher.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter of a tile sheet's horizontal row: one square icon per tile, a tap runs the tile's
 * action and a long press on a {@link ToastActionItem} shows its message.
 */
public final class TileAdapter extends RecyclerView.Adapter<TileAdapter.IconHolder> {
    public final Context context;
    public final TileBinder binder;
    /** The side of one tile, in pixels. */
    public final int tileSize;
    public final ItemList itemList = new ItemList();

    public TileAdapter(Context context, TileBinder binder, int tileSize) {
        this.context = context;
        this.binder = binder;
        this.tileSize = tileSize;
    }

    /** The tiles the row shows; each change is shown at once. */
    public final class ItemList {
        /** The position of the row's first tile among all rows of the sheet. */
        public int startPosition;
        public List<Object> items = Collections.emptyList();

        /** Shows only the given placeholder tile. */
        public void setEmptyItem(EmptyTileItem item) {
            items = Collections.singletonList(item);
            notifyDataSetChanged();
        }

        public void setItems(List<?> tiles) {
            items = new ArrayList<Object>(tiles);
            notifyDataSetChanged();
        }
    }

    public static final class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public IconHolder(ImageView iconView) {
            super(iconView);
            this.iconView = iconView;
        }
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView view = new AppCompatImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(tileSize, tileSize));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        Object item = itemList.items.get(position);
        ImageView view = holder.iconView;
        if (item instanceof EmptyTileItem) {
            EmptyTileItem empty = (EmptyTileItem) item;
            view.setImageDrawable(empty.icon);
            ItemAction action = empty.itemAction;
            view.setOnClickListener(action == null ? null : clicked -> action.run());
            view.setClickable(action != null);
            view.setContentDescription(action == null ? null : context.getText(R.string.custom_icon_edit));
            view.setOnLongClickListener(null);
        } else {
            ToastActionItem tile = (ToastActionItem) item;
            view.setImageDrawable(tile.icon);
            view.setOnClickListener(clicked -> tile.onClick());
            view.setOnLongClickListener(tile::onLongClick);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.items.size();
    }
}
