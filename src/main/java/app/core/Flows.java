package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence steps. */
public final class Flows {
    private Flows() {
    }

    /** Each item of source mapped by transform, the null results left out (Kotlin's mapNotNull). */
    public static Flow combine(Sequence source, Function1 transform) {
        return new Flow(SequencesKt.map(source, transform), false, item -> item == null);
    }
}
