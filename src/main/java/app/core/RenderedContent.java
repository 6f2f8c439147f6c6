package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** The expanded content of a notification tile, built once by {@link ChangeListener#buildState}. */
public final class RenderedContent {
    public final long id;
    public final CharSequence title;
    public final CharSequence text;
    /** {@link ConversationRow}s; empty when the notification is no conversation. */
    public final List conversationRows;
    public final Drawable icon;
    public final GrayscaleBitmapDrawable picture;
    public final String pictureDescription;
    /** {@link ActionItem}s, the reply action first. */
    public final ArrayList actions;
    public final ReplyAction replyAction;

    public RenderedContent(long id, CharSequence title, CharSequence text, List conversationRows, Drawable icon,
                           GrayscaleBitmapDrawable picture, String pictureDescription, ArrayList actions,
                           ReplyAction replyAction) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.conversationRows = conversationRows;
        this.icon = icon;
        this.picture = picture;
        this.pictureDescription = pictureDescription;
        this.actions = actions;
        this.replyAction = replyAction;
    }
}
