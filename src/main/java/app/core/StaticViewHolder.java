package app.core;

import android.view.View;

/**
 * A holder whose view is wired once when it is made (a horizontal tile row, whose own adapter
 * fills it); binding only records which item it stands for.
 */
public final class StaticViewHolder extends ItemViewHolder {
    public final int kind;
    public ListItem item;

    public StaticViewHolder(View itemView, int kind) {
        super(itemView);
        this.kind = kind;
    }

    @Override
    public void bind(ListItem item) {
        this.item = item;
    }
}
