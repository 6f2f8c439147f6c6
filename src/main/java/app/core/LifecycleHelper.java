package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An androidx-lifecycle Observer that hands each value to a function; kind tells the call site. */
public final class LifecycleHelper<T> implements Observer<T> {

    public final int kind;
    public final Function1<? super T, ?> function;

    public LifecycleHelper(int kind, Function1<? super T, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(T value) {
        function.invoke(value);
    }
}
