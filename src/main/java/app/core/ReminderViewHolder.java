package app.core;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** The holder of a reminder's row: beside the tile's label, its description line and its action view. */
public class ReminderViewHolder extends LabelHolder {
    public final TextView label;
    public final View actionView;

    public ReminderViewHolder(ViewCallback callback, View itemView, boolean isExpandedView) {
        super(callback, itemView, isExpandedView);
        this.label = itemView.findViewById(R.id.summary);
        this.actionView = itemView.findViewById(R.id.reminder_action);
    }
}
