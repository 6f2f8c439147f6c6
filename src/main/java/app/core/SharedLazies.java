package app.core;

/** Values made once, on first use, and shared by every caller. */
public final class SharedLazies {
    /** The one SharedComponent, made on the first getValue. */
    public static final LazyProvider component = new LazyProvider(SharedComponent::new);

    private SharedLazies() {
    }
}
