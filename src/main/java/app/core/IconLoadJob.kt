package app.core

import android.view.View
import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the item's icon in the options sheet's header once it is loaded, in place of the progress bar. */
class IconLoadJob(private val view: ImageView, private val sheet: ItemOptionsSheet, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.setImageDrawable(sheet.detailsItem.loadDrawable(sheet.context))
        sheet.iconProgressBar.visibility = View.GONE
    }
}
