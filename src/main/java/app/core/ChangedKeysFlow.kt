package app.core

class ChangedKeysFlow(
    private val stateHolder: TextHolder,
    private val upstream: FlowScope,
    private val keys: Array<String>,
    private val indices: IntArray
) : FlowScope {
    /**
     * The value must be an IntArray; anything else throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // Only collect the keys that have their values changed.
        val changedKeys: Collection<String>?

        val newValue = value as IntArray

        val oldValue = stateHolder.value

        // With no previous state, every key counts as changed.
        if (oldValue == null) {
            changedKeys = keys.toSet()
        } else {
            // Keys and indices pair by position; each index selects the array slot compared.
            changedKeys = keys
                .filterIndexed { index, _ ->
                    checkNotNull(stateHolder.value)[indices[index]] != newValue[indices[index]]
                }
                .let {
                    // No changed key gives null, so nothing is emitted upstream.
                    if (it.isEmpty()) return@let null

                    it.toSet()
                }
        }

        if (changedKeys != null) {
            upstream.emit(changedKeys)
        }

        // The new state is stored even when no key changed.
        stateHolder.value = newValue
    }
}
