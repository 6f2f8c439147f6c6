package core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callbacks that capture nothing; kind tells the call site (11: a page transition state, logged). */
public final class StaticCallbacks implements Function1 {

    public final int kind;

    public StaticCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Logging.logger.log("page transition: " + value);
        return Unit.INSTANCE;
    }
}
