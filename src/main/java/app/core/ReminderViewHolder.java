package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The holder of a reminder's row (layout reminder_row): its label is the tile's label, which shows
 * the row's description, and its action view is the row's button, which shows the button's name.
 */
public class ReminderViewHolder extends LabelHolder {
    public final TextView label;
    public final TextView actionView;

    public ReminderViewHolder(ViewCallback callback, View itemView, boolean isExpandedView) {
        super(callback, itemView, isExpandedView);
        this.label = labelView;
        this.actionView = itemView.findViewById(R.id.reminder_action);
    }

    /** The row's item is its button: its icon shows as the tile's, its name on the action view. */
    @Override
    public void bindItem(BaseIconLoader item) {
        super.bindItem(item);
        actionView.setText(item.label);
    }
}
