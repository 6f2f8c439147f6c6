package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of a settings page: its title, summary or description, icon and the listener told when
 * it is tapped. The screen it is attached to gives it the preferences it reads and writes.
 */
public class PreferenceBase extends PreferenceItem {
    public int titleRes = -1;
    public int summaryRes = -1;
    public String summaryText;
    public String description;
    public int iconRes = -1;
    public IconAvatar iconSpec;
    public ClickListener onClick;
    public SharedPreferences sharedPreferences;
    public PreferenceScreen screen;
    /** The value of the switch this row follows (see PreferenceRegistry). */
    public boolean checkedValue;
    /** The row's views while the row is shown. */
    public PreferenceViewHolder holder;

    public PreferenceBase(String key) {
        super(key);
    }

    /** The title; a row with only a summary text shows that as its title. */
    public CharSequence getTitle(Context ctx) {
        return this.titleRes != -1 ? ctx.getText(this.titleRes) : this.summaryText;
    }

    public CharSequence getSummary(Context ctx) {
        if (this.summaryRes != -1) {
            return ctx.getText(this.summaryRes);
        }
        return this.description;
    }

    /** Shows the title, summary and icon in the row's views. */
    public void onBindView(PreferenceViewHolder holder) {
        this.holder = holder;
        Context ctx = holder.itemView.getContext();
        TextView title = holder.itemView.findViewById(android.R.id.title);
        title.setText(getTitle(ctx));
        TextView summary = holder.itemView.findViewById(android.R.id.summary);
        CharSequence text = getSummary(ctx);
        summary.setText(text);
        summary.setVisibility(text == null ? View.GONE : View.VISIBLE);
        ImageView icon = holder.icon;
        if (icon != null) {
            Drawable drawable = this.iconSpec != null ? this.iconSpec : this.iconRes != -1 ? ctx.getDrawable(this.iconRes) : null;
            icon.setImageDrawable(drawable);
        }
    }

    /** A tap on the row: its listener's; true when that consumed it. */
    public boolean onClick(PreferenceViewHolder holder) {
        return this.onClick != null && this.onClick.handle(holder);
    }

    /** A tap on the row's widget; rows without a widget take none. */
    public void onWidgetClick(PreferenceViewHolder holder) {
    }

    /** The layout of the widget at the row's end, or 0 for none. */
    public int getWidgetLayoutResource() {
        return 0;
    }

    /** Reads the stored state once the row is attached; a plain row stores none. */
    public void restoreCheckedState() {
    }

    /** Shows the row again if it is on screen. */
    public void refresh() {
        if (this.holder != null) {
            onBindView(this.holder);
        }
    }
}
