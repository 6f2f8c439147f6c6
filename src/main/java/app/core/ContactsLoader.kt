package app.core

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search's contacts section: the device's contacts whose name matches the query
 * ([loadContacts]) under its header, at most three until "more" is tapped; while the contacts
 * permission is missing, the header and a row that asks for it. A contact keeps its row (by id)
 * from one query to the next. [onItems] gets each list the section shows.
 */
class ContactsLoader(
    @JvmField val context: Context,
    @JvmField val settings: SharedPreferences,
    @JvmField val permissions: PermissionChecker,
    @JvmField val imageLoader: CoroutineScope2,
    @JvmField val itemActions: ActivityHost,
    @JvmField val menuActions: ActionHost,
    @JvmField val onItems: (List<End>) -> Unit
) {
    val host = ContactsHelper(context.contentResolver)
    val cache = HashMap<Long, ContactItem>()
    /** What each contact's row is made with. */
    val itemDeps get() = this
    var showAll = false
    private var query = ""
    private var job: Job? = null

    val selfRef = lazy {
        End(context.getText(R.string.search_contacts_header), 0, null, IdCounter.nextId(ContactsLoader::class.java), true)
    }
    val groupRef = lazy {
        End(context.getText(R.string.search_contacts_allow), R.drawable.ic_ip_act_user_circled, {
            itemActions.awaitActivity().get()?.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 0)
        }, IdCounter.nextId(Manifest.permission.READ_CONTACTS), false)
    }
    val moreItem = End(context.getText(R.string.search_contacts_more), 0, {
        showAll = true
        load(query)
    }, IdCounter.nextId(R.string.search_contacts_more), false)

    /** Lists the contacts of the query (none for an empty one), replacing a load still running. */
    fun load(query: String) {
        job?.cancel()
        if (query != this.query) showAll = false
        this.query = query
        if (query.isEmpty()) {
            onItems(emptyList())
            return
        }
        job = imageLoader.launch(Dispatchers.Main) {
            loadContacts(this@ContactsLoader, query).collect { onItems(it) }
        }
    }
}
