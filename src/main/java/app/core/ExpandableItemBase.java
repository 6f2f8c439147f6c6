package app.core;

import android.view.View;

import org.koin.java.KoinJavaComponent;


/**
 * A list row of one item (section) with its badge item and a count: it shows the item's icon and
 * label with the count (all of it when showAll, else at most 99), and a tap opens the item's
 * details.
 */
public abstract class ExpandableItemBase extends ListItemBase {
    public final BaseIconLoader section;
    public final BaseIconLoader badge;
    public final int count;
    public final boolean showAll;
    public final ThemeResolver theme;

    public ExpandableItemBase(BaseIconLoader section, BaseIconLoader badge, int count, boolean showAll,
            ThemeResolver theme, int flags) {
        super(flags);
        this.section = section;
        this.badge = badge;
        this.count = count;
        this.showAll = showAll;
        this.theme = theme;
    }

    @Override
    public void bind(TileHolder holder) {
        ExpandableRowHolder row = (ExpandableRowHolder) holder;
        if (row.iconView != null) {
            section.showIcon(row.iconView);
        }
        if (row.labelView != null) {
            String shown = showAll || count <= 99 ? String.valueOf(count) : "99+";
            row.labelView.setText(count > 0 ? section.label + " (" + shown + ")" : section.label);
        }
    }

    /** The same row content: the same item and count. */
    public boolean isSameContent(ListItemBase item) {
        return isContentSame(item) && ((ExpandableItemBase) item).section == section
                && ((ExpandableItemBase) item).count == count;
    }

    /** A tap on the row opens its item's details. */
    public void onItemClick(TileAdapter adapter, TileHolder holder, View view) {
        ((DialogListener) KoinJavaComponent.get(DialogListener.class)).onEvent(section);
    }
}
