package core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An androidx-lifecycle Observer that hands each value to a function; kind tells the call site. */
public final class LiveDataObserver implements Observer {

    public final int kind;
    public final Function1 function;

    public LiveDataObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
