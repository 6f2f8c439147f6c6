package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import dralalio.launcher.R;

/**
 * A row of the search's results (a section's header, the calculator's value, a contact, a web
 * suggestion): its text, an icon and what a tap on it does (nothing when onClick is null).
 */
public class End extends ListItemBase {
    public static final int VIEW_TYPE = 5;

    public final CharSequence text;
    public final int iconRes;
    public final Function0<?> onClick;
    public final boolean isHeader;

    public End(CharSequence text, int iconRes, Function0<?> onClick, long id, boolean isHeader) {
        super(0, id);
        this.text = text;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.isHeader = isHeader;
    }

    @Override
    public int getViewType() {
        return isHeader ? HeaderListItem.VIEW_TYPE : VIEW_TYPE;
    }

    @Override
    public void bind(TileHolder holder) {
        View view = holder.itemView;
        if (isHeader) {
            ((TextView) view).setText(text);
            return;
        }
        ((TextView) view.findViewById(R.id.tile_label)).setText(text);
        ImageView icon = view.findViewById(R.id.tile_icon);
        icon.clearColorFilter();
        bindIcon(icon);
        view.setContentDescription(text);
    }

    /** Shows the row's icon; a contact shows its photo. */
    public void bindIcon(ImageView icon) {
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        } else {
            icon.setImageDrawable(null);
        }
    }

    /** The row as the web suggestions compare it with the query: itself, named by its text. */
    public End getEngine() {
        return this;
    }

    public String getName() {
        return text.toString();
    }

    @Override
    public boolean isContentSame(ListItemBase other) {
        return super.isContentSame(other) && Objects2.areEqual(((End) other).text, text);
    }

    @Override
    public void requestFocus(ScreenHost host, TileHolder holder, View view) {
        super.requestFocus(host, holder, view);
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
