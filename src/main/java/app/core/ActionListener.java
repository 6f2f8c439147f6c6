package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** A link row of the community page: sharing the app (kind 0) or the news feed (kind 1). */
public final class ActionListener implements ClickListener {
    public final CommunitySettingsScreen screen;
    public final int kind;

    public ActionListener(CommunitySettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean handle(PreferenceViewHolder holder) {
        Context context = holder.itemView.getContext();
        if (this.kind == 0) {
            screen.navigation.shareText(context, context.getText(R.string.pref_share), ScreenNavigation.storeUrl(context));
        } else {
            screen.navigation.openUrl(context, context.getString(R.string.link_twitter));
        }
        return true;
    }
}
