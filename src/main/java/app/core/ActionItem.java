package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * One action button of a notification: its label, an optional icon and the intent it sends.
 * {@code action} is the platform action it came from, or null for an extra action.
 * <p>
 * Also a row of the item options sheet ({@link #type} set): its kind, list id, icon, title and
 * summary, and what it acts on ({@link #target}: an item, or an app shortcut's ShortcutInfo).
 */
public final class ActionItem {
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent intent;

    public ActionItem(Notification.Action action, CharSequence title, Drawable icon, PendingIntent intent) {
        this.action = action;
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }

    /** The kind of the sheet's row; null for a notification action or an app shortcut. */
    public LauncherActionType type;
    public long id;
    public int iconRes;
    /** The row's icon when it is not a resource (an app shortcut's). */
    public Drawable iconDrawable;
    public CharSequence label;
    public CharSequence summary;
    public Object target;

    /**
     * A row of the sheet without icon or title (bits 1 and 2 of defaults: the divider's), with the
     * list id given.
     */
    public ActionItem(LauncherActionType type, long id, int defaults) {
        this(null, null, null, null);
        this.type = type;
        this.id = id;
    }

    /** A row of the sheet. */
    public ActionItem(LauncherActionType type, long id, int iconRes, CharSequence label, CharSequence summary, Object target) {
        this(null, label, null, null);
        this.type = type;
        this.id = id;
        this.iconRes = iconRes;
        this.label = label;
        this.summary = summary;
        this.target = target;
    }

    /** The sheet's row view: 1 for the divider, 0 for the others. */
    public int getViewType() {
        return type == LauncherActionType.LAUNCHER_DIVIDER ? 1 : 0;
    }

    /** The holder of a sheet row of the view type. */
    public static TileHolder createHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View divider = new View(parent.getContext());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, parent.getResources().getDisplayMetrics());
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            divider.setBackgroundResource(R.color.item_options_divider);
            return new TileHolder(null, divider, false);
        }
        return new TileHolder(null, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options_row, parent, false), false);
    }

    /** Shows the row in the holder; a tap hands the row and its view to onClick. */
    public void bind(TileHolder holder, ClickFunctionReference onClick) {
        if (getViewType() == 1) {
            return;
        }
        View view = holder.itemView;
        ImageView iconView = view.findViewById(R.id.item_option_icon);
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
        } else {
            iconView.setImageResource(iconRes);
        }
        ((TextView) view.findViewById(R.id.item_option_title)).setText(label);
        TextView summaryView = view.findViewById(R.id.item_option_summary);
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null ? View.GONE : View.VISIBLE);
        view.setOnClickListener(clicked -> onClick.invoke(this, null, clicked));
    }
}
