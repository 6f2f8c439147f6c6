package app.core

import android.widget.TextView

/**
 * One row of an option list: its section, texts, key, click action, icon, whether it is disabled
 * or checked, a tag, and what styles its title.
 */
class OptionEntry(
    @JvmField val section: OptionSection,
    @JvmField val title: CharSequence,
    @JvmField val summary: CharSequence?,
    @JvmField val key: Any?,
    @JvmField val action: Any?,
    @JvmField val icon: OptionIcon?,
    @JvmField val disabled: Boolean,
    @JvmField val checked: Boolean,
    @JvmField val tag: Any?,
    @JvmField val titleStyler: ((TextView) -> Unit)?
)
