package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** A link row of the community page: rating the app in the store (kind 0) or the blog (kind 1). */
public final class StoreListener implements ClickListener {
    public final CommunitySettingsScreen screen;
    public final int kind;

    public StoreListener(CommunitySettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean handle(PreferenceViewHolder holder) {
        Context context = holder.itemView.getContext();
        if (this.kind == 0) {
            screen.navigation.openUrl(context, "market://details?id=" + context.getPackageName());
        } else {
            screen.navigation.openUrl(context, context.getString(R.string.link_medium));
        }
        return true;
    }
}
