/*
 * Opens a community page link when its row is clicked: handle takes the context from the clicked
 * holder's view, resolves the link string for the row's kind, and passes it to the screen's
 * navigation.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** A link row of the community page: the community chat (kind 0) or the credits (kind 1). */
public final class LinkListener implements ClickListener {
    public final CommunitySettingsScreen screen;
    public final int kind;

    public LinkListener(CommunitySettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean handle(PreferenceViewHolder holder) {
        Context context = holder.itemView.getContext();
        // Any kind other than 0 falls through to the credits link.
        if (this.kind == 0) {
            screen.navigation.openUrl(context, context.getString(R.string.link_discord));
        } else {
            screen.navigation.openUrl(context, context.getString(R.string.link_credits));
        }
        // Returns true for every kind.
        return true;
    }
}
