/*
 * Looks up contacts by a typed query in the contacts provider's filter URI. It turns each matching
 * row into a Contact, with rows ordered by primary display name.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** Reads the device's contacts provider. */
public final class ContactsHelper {
    public static final ContactsHelperCompanion Companion = new ContactsHelperCompanion();

    public final ContentResolver resolver;

    public ContactsHelper(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** The contacts the provider's filter finds for the query, by display name. */
    public List<Contact> queryContacts(String query) {
        ArrayList<Contact> contacts = new ArrayList<>();
        // The query is URI-encoded so that it stays one path segment; for example, "ann lee"
        // becomes "ann%20lee".
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(query));
        String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY};
        try (Cursor cursor = resolver.query(uri, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)) {
            // A null cursor gives an empty list. The try block closes the cursor even if reading
            // fails.
            while (cursor != null && cursor.moveToNext()) {
                // The column indices follow the projection's order: id, lookup key, name.
                contacts.add(new Contact(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return contacts;
    }
}
