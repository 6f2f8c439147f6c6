package app.core;

/** The action that stands in for one not given; kind 4: a button's, which does nothing more than the tap. */
public final class FallbackLambda implements Function1Like {
    public final int kind;

    public FallbackLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        if (kind != 4) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return UnitValue.INSTANCE;
    }
}
