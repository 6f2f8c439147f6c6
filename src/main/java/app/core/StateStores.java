package app.core;

/** Makes StateStores (kotlinx-coroutines' MutableStateFlow function). */
public final class StateStores {
    private StateStores() {
    }

    public static StateStore create(Object initialValue) {
        return new StateStore(initialValue);
    }
}
