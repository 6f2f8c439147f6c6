package app.core;

/**
 * A step of the items of a source; kind 8 resolves a pair's key (an {@link IconSize}) to the
 * source's item, null when the source has none.
 */
public final class SourceFilter implements Function1Like {
    public final int kind;
    public final ItemSource source;

    public SourceFilter(int kind, ItemSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke(Object pair) {
        if (kind != 8) {
            throw new IllegalArgumentException("kind " + kind);
        }
        return ((ItemRepository) source).resolveItem((IconSize) ((NumberHolder) pair).name, true);
    }
}
