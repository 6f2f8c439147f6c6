package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The views of one conversation row (layout popup_tile_notification_conversation_item), kept as its tag. */
public final class RowHolder {
    public final DisplayContext displayContext;
    public final View rowView;
    public final ImageView avatarView;
    public final TextView senderView;
    public final TextView messageView;

    /** The reminder gate a tap on the row answers; set where the row is bound to a reminder. */
    public ReminderGateImpl adapter;

    public RowHolder(DisplayContext displayContext, View rowView) {
        this.displayContext = displayContext;
        this.rowView = rowView;
        this.avatarView = rowView.findViewById(R.id.conversation_avatar);
        this.senderView = rowView.findViewById(R.id.conversation_sender);
        this.messageView = rowView.findViewById(R.id.conversation_message);
    }
}
