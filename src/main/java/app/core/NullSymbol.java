package app.core;

/** Stands for a null value held where null means "nothing held" (a flow's pending value). */
public final class NullSymbol {
    public static final NullSymbol instance = new NullSymbol();

    private NullSymbol() {
    }
}
