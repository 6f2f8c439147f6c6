package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** The step from one regex match to the next one in the same input (null after the last). */
public final class MatchMode implements Function1 {
    public static final MatchMode INSTANCE = new MatchMode();

    private MatchMode() {
    }

    @Override
    public final Object invoke(Object match) {
        return ((MatchResult) match).next();
    }
}
