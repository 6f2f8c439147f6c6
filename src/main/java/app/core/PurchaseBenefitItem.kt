package app.core

import android.graphics.drawable.Drawable

/**
 * A benefit row of the Pro purchase page: its icon, a title and a summary, each given as a
 * resource or as text (the text wins), at [index] of [section].
 */
class PurchaseBenefitItem(
    context: ActivityContext,
    val section: String,
    val index: Int,
    val icon: Drawable?,
    titleRes: Int = 0,
    summaryRes: Int = 0,
    title: CharSequence? = null,
    summary: CharSequence? = null,
) : ListItem {
    val title: CharSequence? = title ?: if (titleRes != 0) context.getText(titleRes) else null
    val summary: CharSequence? = summary ?: if (summaryRes != 0) context.getText(summaryRes) else null
}
