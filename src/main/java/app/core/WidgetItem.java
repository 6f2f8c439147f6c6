package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * An app widget as the launcher lists it, built from its row of the Widget table ({@link #record}):
 * its key is the row id with the widget item type, its info the widget id it has in the app
 * widget host.
 */
public final class WidgetItem extends BaseIconLoader implements WidgetEntity {
    /** The item type of a widget (apps are 0, shortcuts 2). */
    public static final int ITEM_TYPE = 1;
    /** The row's flag of a widget in the widget popup rather than on the home page. */
    public static final int FLAG_IN_POPUP = 64;

    public final WidgetRecord record;
    public final int widgetId;
    /** The row's flag bits. */
    public final int flags;
    /** Whether the widget's app is known, so its app info can be opened. */
    public final boolean hasAppInfo;
    /** The user profile of the widget's provider. */
    public final UserHandle user;

    public WidgetItem(WidgetRecord record, ButtonCallbacks services) {
        this(record, userOf(record, services), services);
    }

    private WidgetItem(WidgetRecord record, UserHandle user, ButtonCallbacks services) {
        super(new HostedItemInfo(record.id, new ItemDescriptor(ITEM_TYPE), record.widgetId, user),
                new IconSize(record.id, ITEM_TYPE), record.label,
                // A widget is filed under no category.
                new CategoryType(null),
                new CharSortKey(record.sectionLabel != null ? record.sectionLabel : record.label),
                // A UserHandle's hash code is its user id.
                user != null ? user.hashCode() : null, services);
        this.record = record;
        this.widgetId = record.widgetId;
        this.flags = record.flags;
        this.hasAppInfo = record.packageName != null;
        this.user = user;
    }

    @Override
    public int getAppWidgetId() {
        return widgetId;
    }

    @Override
    public FlowSource getSource() {
        return new FlowSource(new ComponentName(record.packageName, record.className), user);
    }

    @Override
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    @Override
    public boolean isInPopup() {
        return hasFlag(FLAG_IN_POPUP);
    }

    private static UserHandle userOf(WidgetRecord record, ButtonCallbacks services) {
        UserManager userManager = services.appContext.getSystemService(UserManager.class);
        return userManager != null ? userManager.getUserForSerialNumber(record.user) : null;
    }

    /** Whether it has a size of its own (a stored width and height) rather than a place in the list's layout. */
    public boolean isResizable() {
        return record.width > 0 && record.height > 0;
    }

    /** The icon of the widget's app, or none when the app is not installed. */
    @Override
    public Object loadIcon(Context context, boolean autoCache, Continuation<? super Drawable> continuation) {
        if (record.packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationIcon(record.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Shows the loaded icon on the holder and names the view after the widget. */
    @Override
    public void bindView(IconHolder iconHolder, View dragView, ListItemBase listItemBase, Bundle isAvatarColorActive) {
        iconHolder.setIcon(peekLastIcon());
        dragView.setContentDescription(label);
    }
}
