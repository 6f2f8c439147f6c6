package app.core;

import androidx.lifecycle.MutableLiveData;

/** An observable state value (a LiveData that its owner sets). */
public class PaletteStateHolder extends MutableLiveData<Object> {

    public PaletteStateHolder() {
        super();
    }

    public PaletteStateHolder(Object value) {
        super(value);
    }
}
