package app.core

import android.content.res.Resources
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

/** The drawables of a package's [resources] (an icon pack's), looked up by name. */
class ResourceStore(@JvmField val resources: Resources, @JvmField val packageName: String) {
    /** The drawable called [name]; null when the package has none. */
    fun getDrawable(name: String): Drawable? {
        val id = resources.getIdentifier(name, "drawable", packageName)
        return if (id == 0) null else resources.getDrawable(id, null)
    }
}

/**
 * Reads the drawable [name] of [store] and hands it to [transform], giving what that makes of it
 * (null when the store has no such drawable): a block that withContext runs on a background
 * dispatcher, with the scope and withContext's own continuation; [completion] is not used.
 */
class ResourceRequest(
    private val store: ResourceStore,
    private val name: String,
    private val transform: OneArgFunction,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = store.getDrawable(name)?.let { transform.invoke(it) }
}
