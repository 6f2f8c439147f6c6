package app.core;

import androidx.lifecycle.MutableLiveData;

/** A state value its owner sets and others observe (AndroidX's MutableLiveData). */
public class MutableStateHolder extends MutableLiveData<Object> {

    public MutableStateHolder() {
        super();
    }

    public MutableStateHolder(Object value) {
        super(value);
    }

    /** Sets value: at once on the main thread, else posted to it. */
    public void update(Object value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
