/*
 * Makes one contact's search-result tile. The tile's label is the contact's display name, and its
 * id comes from IdCounter keyed on the lookup key. The item passes itself to ContactRequest as
 * both avatar resolver and tint provider, so the avatar fetcher calls back into createStyle and
 * getDrawableTint. requestFocus opens the contact through its lookup URI.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.widget.ImageView;

import core.ContextUtils;
import dralalio.launcher.R;

/**
 * A contact among the search's results: its name, and its avatar: its photo, or else its initial on
 * a circle in one of five colours (colorValue, 0 to 4, the same for the same name); a tap opens the
 * contact in the contacts app.
 */
public final class ContactItem extends End implements AvatarResolver, DrawableTintProvider {
    /** The avatars' five colours. */
    public static final int[] AVATAR_COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFFE53935};

    public final Contact contact;
    public final int colorValue;
    public final SharedPreferences settings;
    public final Context context;
    public final CoroutineScope2 imageLoader;
    public final ActivityHost itemActions;
    public final ActionHost menuActions;

    public ContactItem(Contact contact, int colorValue, SharedPreferences settings, Context context,
            CoroutineScope2 imageLoader, ActivityHost itemActions, ActionHost menuActions) {
        super(contact.displayName, R.drawable.ic_ip_act_user_circled, null, IdCounter.nextId(contact.lookupKey), false);
        this.contact = contact;
        this.colorValue = colorValue;
        this.settings = settings;
        this.context = context;
        this.imageLoader = imageLoader;
        this.itemActions = itemActions;
        this.menuActions = menuActions;
    }

    @Override
    public void bindIcon(ImageView icon) {
        // The dimension is resolved to whole pixels, and the avatar is built at that size to fill
        // the tile's icon.
        int size = context.getResources().getDimensionPixelSize(R.dimen.nav_tile_icon_size);
        // The avatar is not round, so the photo is tried first and no badge is drawn; the font
        // scale is 1.
        ContactRequest request = new ContactRequest(new ContactRequest.Options(false), size, this, context,
                contact.lookupKey, contact.displayName, 1f, this);
        // The fetcher runs against imageLoader and its result is used at once as the drawable.
        icon.setImageDrawable((Drawable) new ContactPhotoFetcher(request, context, null).invoke(imageLoader, null));
    }

    @Override
    public AvatarStyle createStyle(Context context, int size) {
        // The avatar is white on the colour at colorValue: for example, 2 picks 0xFFFB8C00. Values
        // outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        return new AvatarStyle(Color.WHITE, AVATAR_COLORS[colorValue]);
    }

    @Override
    public Integer getDrawableTint() {
        return null;
    }

    @Override
    public void requestFocus(ScreenHost host, TileHolder holder, android.view.View view) {
        view.requestFocus();
        // No activity may be available yet. The contacts app is then started from the stored
        // context, which FLAG_ACTIVITY_NEW_TASK allows.
        Activity activity = itemActions.awaitActivity().get();
        Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.getLookupUri(contact.id, contact.lookupKey))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtils.startActivitySafely(intent, activity != null ? activity : context, null);
    }
}
