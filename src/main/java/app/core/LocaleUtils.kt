package app.core

import java.util.Locale

object LocaleUtils {
    /** The key under which [beginFetch] keeps the language tag that the labels are for. */
    const val LOCALE_KEY = "locale"

    /**
     * Begins a fetch of localized [labels]: labels kept for another locale than the current one
     * are dropped, so that the fetch fills them anew for the current one.
     */
    @JvmStatic
    fun beginFetch(labels: MutableMap<String, String>) {
        val tag = Locale.getDefault().toLanguageTag()
        if (labels[LOCALE_KEY] != tag) {
            labels.clear()
            labels[LOCALE_KEY] = tag
        }
    }
}
