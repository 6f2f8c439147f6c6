package app.core;

import dralalio.launcher.util.SwitchCaseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A call handed to each listener of a {@link ListenerList} by {@link ListenerList#submit}; kind 5
 * tells a {@link ScrollbarDragListener} that the scrollbar's finger moved by {@link #value}.
 */
public final class ScrollCommand implements Function1<Object, Unit> {
    public final int kind;
    public final float value;

    public ScrollCommand(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit invoke(Object listener) {
        switch (kind) {
            case 5:
                ((ScrollbarDragListener) listener).onScrollbarDrag(value);
                return Unit.INSTANCE;
            default:
                throw new SwitchCaseException(String.valueOf(kind));
        }
    }
}
