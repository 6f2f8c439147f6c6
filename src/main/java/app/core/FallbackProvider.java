package app.core;

/**
 * A message info factory that stands where no other is found; DEFAULT (kind 0) is listed ahead of
 * every other, kind 1 takes the place of a factory that could not be loaded.
 */
public final class FallbackProvider implements InfoFactory {
    public static final FallbackProvider DEFAULT = new FallbackProvider(0);

    public final int kind;

    public FallbackProvider(int kind) {
        this.kind = kind;
    }
}
