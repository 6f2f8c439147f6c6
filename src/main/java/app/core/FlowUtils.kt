package app.core

import kotlinx.coroutines.flow.update

/** Updates a settings sheet's state through a reducer (kotlinx's MutableStateFlow.update). */
object FlowUtils {
    @JvmStatic
    fun update(host: SheetDialogHost, reducer: (Any?) -> Any?) = host.state.update(reducer)
}
