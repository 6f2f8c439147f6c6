/*
 * A tap opens the translations link for kind 0 and the chat link for any other kind, through the
 * screen's navigation.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** A link row of the community page: the translations (kind 0) or the chat group (kind 1). */
public final class SocialListener implements ClickListener {
    public final CommunitySettingsScreen screen;
    public final int kind;

    public SocialListener(CommunitySettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean handle(PreferenceViewHolder holder) {
        // The context is taken from the tapped row's view, so the link strings resolve with that
        // view's resources.
        Context context = holder.itemView.getContext();
        if (this.kind == 0) {
            screen.navigation.openUrl(context, context.getString(R.string.link_translations));
        } else {
            screen.navigation.openUrl(context, context.getString(R.string.link_telegram));
        }
        return true;
    }
}
