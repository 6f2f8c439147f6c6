package app.core

import android.content.Context

/** The stored shortcuts (legacy, pinned, Nougat and Sesame ones) as the injector hands them out. */
interface ShortcutStore : ShortcutItemStore, ImportStore {
    companion object {
        /**
         * Builds a tip card. A text given as a resource id (non-zero) is read from context, otherwise
         * the CharSequence is used. defaults is the Kotlin defaults mask of the call site; the
         * arguments passed for the defaulted parameters already are the default values.
         */
        @JvmStatic
        fun buildTip(context: Context, titleRes: Int, title: CharSequence?, descriptionRes: Int, buttonRes: Int,
                description: CharSequence?, iconRes: Int, iconTint: Int?, image: Any?, dismissible: Boolean,
                category: TipCategory?, showAfter: Long, action: PendingValue3?, defaults: Int): TipCard {
            val titleText = if (titleRes != 0) context.getText(titleRes) else title
            val descriptionText = if (descriptionRes != 0) context.getText(descriptionRes) else description
            val buttonText = if (buttonRes != 0) context.getText(buttonRes) else null
            return TipCard(titleText, descriptionText, buttonText, iconRes, iconTint, image, dismissible,
                    category, showAfter, action)
        }

        /**
         * A row of the search's results (in the search's [mode]): its text, given as such or as a
         * title resource followed by a button's resource, its icon and what a tap on it does.
         */
        fun build(context: Context, text: CharSequence? = null, titleRes: Int = 0, buttonRes: Int = 0,
                iconRes: Int = 0, mode: SearchMode, id: Long, onClick: () -> Unit): End {
            val shown = text ?: buildString {
                append(context.getText(titleRes))
                if (buttonRes != 0) append(" ").append(context.getText(buttonRes))
            }
            return End(shown, iconRes, onClick, id, false)
        }
    }
}
