package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import java.net.URISyntaxException;

import core.ContextUtils;
import kotlin.coroutines.Continuation;

/**
 * A shortcut as the launcher lists it, built from its row of the Shortcut table ({@link #record}).
 * Its key is the row id with the shortcut item type; its info ({@link #info}) carries the app
 * package, the shortcut id, the user and the pinned and in-use flags of the row.
 */
public class ItemLink extends BaseIconLoader {
    public final ShortcutEntity record;
    public final ShortcutItemInfo info;

    /** Builds the item of record; profiles turns the row's user serial number into its user. */
    public ItemLink(ShortcutEntity record, ButtonCallbacks services, ProfileManager profiles) {
        this(record, shortcutInfo(record, profiles), services);
    }

    private ItemLink(ShortcutEntity record, ShortcutItemInfo info, ButtonCallbacks services) {
        super(info, new IconSize(record.id, ShortcutStoreImpl.ITEM_TYPE_SHORTCUT), record.label,
                new CategoryType(record.categories),
                new CharSortKey(record.sectionLabel != null ? record.sectionLabel : record.label),
                // A UserHandle's hash code is its user id.
                info.user != null ? info.user.hashCode() : null, services);
        this.record = record;
        this.info = info;
    }

    private static ShortcutItemInfo shortcutInfo(ShortcutEntity record, ProfileManager profiles) {
        ShortcutItemInfo info = new ShortcutItemInfo(record.id, new ItemDescriptor(ShortcutStoreImpl.ITEM_TYPE_SHORTCUT),
                record.packageName, record.shortcutId, profiles.getUserHandle(record.user), record.type);
        info.pinned = (record.flags & ShortcutStoreImpl.FLAG_PINNED) != 0;
        info.inUse = (record.flags & ShortcutStoreImpl.FLAG_IN_USE) != 0;
        return info;
    }

    /**
     * Whether its pop-up, icon and name are the launcher's to edit: every kind but the system's
     * (LauncherApps) shortcuts, which their app owns.
     */
    public boolean isEditable() {
        return info.shortcutType != ShortcutStoreImpl.TYPE_NOUGAT;
    }

    /**
     * Whether renaming it takes plain text with suggestions: a link the user made (a URI shortcut)
     * has a name the user wrote; the other kinds carry an app's name, typed without suggestions.
     */
    public boolean usesPlainInput() {
        return info.shortcutType == ShortcutStoreImpl.TYPE_URI;
    }

    @Override
    public boolean canEditPopUp() {
        return isEditable();
    }

    public boolean isPinned() {
        return info.isPinned();
    }

    /** Whether a launcher item (the app list) shows it. */
    public boolean isInAppList() {
        return info.isInUse();
    }

    /** Whether it belongs to the private space (as {@link #isPrivateSpace}). */
    public boolean isPrivateSpace() {
        return isPrivateSpace;
    }

    /** The icon stored with its row, or none. */
    @Override
    public Object loadIcon(Context context, boolean autoCache, Continuation<? super Drawable> continuation) {
        byte[] icon = record.icon != null ? record.icon : record.originalIcon;
        if (icon == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : null;
    }

    /**
     * A tap on the shortcut's row (ItemRow's tap), with the launch animation's options: a system
     * shortcut starts through LauncherApps, the other kinds start the intent stored with the row.
     */
    @Override
    public void bindView(IconHolder iconHolder, View dragView, ListItemBase listItemBase, Bundle isAvatarColorActive) {
        Context context = dragView.getContext();
        try {
            if (info.shortcutType == ShortcutStoreImpl.TYPE_NOUGAT) {
                context.getSystemService(LauncherApps.class).startShortcut(info.packageName, info.shortcutId, null,
                        isAvatarColorActive, info.user);
            } else {
                Intent intent = Intent.parseUri(record.launchIntents, 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtils.startActivitySafely(intent, context, isAvatarColorActive);
            }
        } catch (URISyntaxException | ActivityNotFoundException | IllegalStateException | SecurityException e) {
            // A shortcut gone or not allowed to start: nothing starts.
        }
    }
}
