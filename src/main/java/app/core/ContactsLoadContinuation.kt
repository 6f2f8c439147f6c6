/*
 * Turns a contact query into one emitted list of End items. Without the read-contacts permission
 * it emits only the self and group entries and stops. Otherwise it queries contacts off the
 * collector's thread, reuses a cached item per contact id, and puts the self entry first. Unless
 * showAll is set, it trims the list to three contacts plus a more item.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.math.abs

fun loadContacts(
    ownerRef: ContactsLoader,
    query: String
): Flow<List<End>> = flow {

    val permRef = ownerRef.permissions
    if (!permRef.isGranted(android.Manifest.permission.READ_CONTACTS)) {

        // Contacts not granted, emit only self + group
        val selfHeader = ownerRef.selfRef.value
        val groupItem = ownerRef.groupRef.value

        // The return after this emit keeps the contact query from running when the permission is
        // missing.
        emit(listOf(selfHeader, groupItem))
        return@flow
    }

    // Fetch real contacts
    val host = ownerRef.host
    // The query runs on Dispatchers.IO, and the flow then emits back in its own context.
    val contacts = withContext(Dispatchers.IO) { host.queryContacts(query) }

    // Reuse items
    val reusedList = contacts.map { contact ->
        ownerRef.cache.getOrPut(contact.id) {
            // This runs only when the id has no cached entry; an existing item is returned
            // unchanged, even if the contact's fields now differ.
            val deps = ownerRef.itemDeps
            // The value depends only on the display name's hash, so the same name gives the same
            // value each time; a hash of 12 gives 2.
            val colorValue = abs(contact.displayName.hashCode()) % 5
            ContactItem(
                contact,
                colorValue,
                deps.settings,
                deps.context,
                deps.imageLoader,
                deps.itemActions,
                deps.menuActions
            )
        }
    }

    // No contacts gives an empty list, without the self entry that the other branch adds.
    if (reusedList.isEmpty()) {
        emit(emptyList())
    } else {
        val resultList = buildList<End> {
            add(ownerRef.selfRef.value)
            if (ownerRef.showAll) {
                addAll(reusedList)
            } else {
                // With 5 contacts: self, the first 3, then moreItem, 5 items in all; with exactly
                // 3 contacts no moreItem is added.
                addAll(reusedList.take(3))

                if (reusedList.size > 3) {
                    add(ownerRef.moreItem)
                }
            }
        }

        emit(resultList)
    }
}
