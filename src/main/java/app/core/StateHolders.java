package app.core;

/** Makes state holders. */
public final class StateHolders {
    private StateHolders() {
    }

    /** A holder whose value starts as initialValue. */
    public static MutableStateHolder create(Object initialValue) {
        return new MutableStateHolder(initialValue);
    }
}
