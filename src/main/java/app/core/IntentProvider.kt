package app.core

import android.content.Intent

/** Makes an Intent when asked, or null when there is none. */
class IntentProvider(private val factory: () -> Intent?) {
    fun get(): Intent? = factory()

    /** The same as get, under the name Java callers read a lazy value by. */
    fun getValue(): Intent? = factory()
}
