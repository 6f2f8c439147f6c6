package app.core;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A messaging notification as shown: icon and title, and either one body text (a one-to-one
 * chat with one sender) or rows of {@link ConversationRow}.
 */
public final class ConversationInfo {
    public final Drawable icon;
    public final CharSequence title;
    public final StringBuilder body;
    public final List rows;

    public ConversationInfo(Drawable icon, CharSequence title, StringBuilder body, List rows) {
        this.icon = icon;
        this.title = title;
        this.body = body;
        this.rows = rows;
    }
}
