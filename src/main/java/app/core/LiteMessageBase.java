package app.core;

/**
 * The generated lite message base under the name some message classes use: their numbered
 * per-type operations come in as {@link #dispatchMethod}, which answers {@link Message2}'s
 * {@code dynamicMethod} with the same numbering.
 */
public abstract class LiteMessageBase extends Message2 {

    public abstract Object dispatchMethod(int method);

    @Override
    public final Object dynamicMethod(int method) {
        return dispatchMethod(method);
    }
}
