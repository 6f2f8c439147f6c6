package app.core;

import android.graphics.drawable.Drawable;

/** One row of a conversation tile: the sender's avatar and name and their messages' text. */
public final class ConversationRow {
    public final Drawable avatar;
    public final CharSequence sender;
    public final String text;

    public ConversationRow(Drawable avatar, CharSequence sender, String text) {
        this.avatar = avatar;
        this.sender = sender;
        this.text = text;
    }
}
