/*
 * Resolves the dialog's current label through the owner's loadLabel and returns that result
 * unchanged.
 */
package app.core

import android.content.Context

class ContextLoadTask(
    private val owner: LabelSource,
    private val dialog: AlertDialogFragment
) {

    suspend fun execute(context: Context): Any? {
        val label = dialog.label
        return owner.loadLabel(label)
    }
}
