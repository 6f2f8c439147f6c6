package core;

/** Starts the preload jobs once the home screen asks for its start objects. */
public final class BootstrapService {

    public final PreloadRegistry registry;

    public BootstrapService(PreloadRegistry registry, StartupTracker tracker) {
        this.registry = registry;
        registry.start();
        tracker.mark("BootstrapService");
    }
}
