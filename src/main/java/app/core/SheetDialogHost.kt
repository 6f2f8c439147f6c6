package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The host of a settings sheet: shows a dialog and waits for its result, and holds the sheet's
 * state that reducers update.
 */
interface SheetDialogHost {
    val state: MutableStateFlow<Any?>

    suspend fun showDialog(request: SliderRequest): Any?
}
