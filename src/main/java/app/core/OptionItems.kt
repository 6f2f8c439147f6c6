package app.core

import android.widget.TextView

/** Adds rows to option lists. */
object OptionItems {
    /**
     * Adds a row to builder under section. Bits in defaults mark arguments left at their default:
     * 0x10 the action and 0x100 the tag, both null then.
     */
    @JvmStatic
    fun add(builder: OptionListBuilder, section: OptionSection, title: CharSequence, summary: CharSequence?,
            key: Any?, action: Any?, icon: OptionIcon?, disabled: Boolean, checked: Boolean, tag: Any?,
            titleStyler: ((TextView) -> Unit)?, defaults: Int) {
        val actionValue = if ((defaults and 0x10) != 0) null else action
        val tagValue = if ((defaults and 0x100) != 0) null else tag
        builder.entries.add(OptionEntry(section, title, summary, key, actionValue, icon, disabled, checked,
            tagValue, titleStyler))
    }
}
