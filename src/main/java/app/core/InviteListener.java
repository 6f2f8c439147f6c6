/*
 * Handles a tap on one community page link row, choosing its action by kind and reaching the
 * navigation through the screen it was built with.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** A link row of the community page: inviting a friend (kind 0) or the press kit (kind 1). */
public final class InviteListener implements ClickListener {
    public final CommunitySettingsScreen screen;
    public final int kind;

    public InviteListener(CommunitySettingsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean handle(PreferenceViewHolder holder) {
        Context context = holder.itemView.getContext();
        // Any kind other than 0 opens the press kit link, not only kind 1.
        if (this.kind == 0) {
            screen.navigation.shareText(context, context.getText(R.string.invite_a_friend), context.getString(R.string.invite_text, ScreenNavigation.storeUrl(context)));
        } else {
            screen.navigation.openUrl(context, context.getString(R.string.link_press_kit));
        }
        // Reports the tap as handled whichever link was taken.
        return true;
    }
}
