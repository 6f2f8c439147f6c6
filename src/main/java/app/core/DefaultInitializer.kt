package app.core

import dralalio.launcher.util.SwitchCaseException
import okhttp3.OkHttpClient

/** The initializers that need nothing passed in; id picks which. 20: the HTTP client. */
class DefaultInitializer(@JvmField val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        20 -> OkHttpClient()
        else -> throw SwitchCaseException(id)
    }
}
