package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function0;

/** A row of a tile sheet's list that shows one icon; a tap on it runs its action. */
public final class IconItemType extends DiffItem implements ListItem {
    public final Drawable icon;
    public final Function0<?> action;

    public IconItemType(Drawable icon, Function0<?> action) {
        super(null);
        this.icon = icon;
        this.action = action;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_sheet_icon_item;
    }

    /** Shows an IconItemType row. */
    public static final class Holder extends ItemViewHolder {
        public final ImageView iconView;

        public Holder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon_image_view);
        }

        @Override
        public void bind(ListItem item) {
            IconItemType row = (IconItemType) item;
            iconView.setImageDrawable(row.icon);
            itemView.setOnClickListener(clicked -> row.action.invoke());
        }
    }
}
