package core;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;

/** Matches the references that point at target; kind tells the call site. */
public final class ReferenceMatcher implements Function1 {

    public final int kind;
    public final Object target;

    public ReferenceMatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object reference) {
        return ((Reference) reference).get() == target;
    }
}
