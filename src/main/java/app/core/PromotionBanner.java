/*
 * Immutable promotion banner whose constructor takes its defaults from bit flags packed into
 * `background`.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Set;

public final class PromotionBanner {
    public final int backgroundResId;
    public final CharSequence title;
    public final int type;
    public final Long timestamp;
    public final CharSequence message;
    public final int iconResId;
    public final Set tags;

    public PromotionBanner(int type, Context context, Long timestamp, int title, String message, String description, Set tags, int background) {
        int noticeResId = 0;
        // Flag bits: 8 clears `title`, 16 replaces `message` with the string for `title`, 32
        // suppresses the price-increase notice resource, 64 picks the notice over `description`,
        // and 512 picks the pro icon over the gift icon.
        if ((background & 8) != 0) {
            title = 0;
        }
        if ((background & 16) != 0) {
            message = context.getString(title);
        }
        if ((background & 32) == 0) {
            noticeResId = R.string.purchase_price_increase_notice;
        }
        // With `background` = 64, the notice string is used; with 96 (64+32) the message is null;
        // without 64, `description` is used.
        String notice = (background & 64) != 0 ? noticeResId != 0 ? context.getString(noticeResId) : null : description;
        int icon = (background & 512) != 0 ? R.drawable.ic_ip_act_niagara_pro : R.drawable.ic_ip_act_ic_fluent_gift;
        this.type = type;
        this.timestamp = timestamp;
        this.title = message;
        this.message = notice;
        // The background drawable is the same for every banner, whatever the arguments.
        this.backgroundResId = R.drawable.promotion_black_friday;
        this.tags = tags;
        this.iconResId = icon;
    }
}
