package app.core;

/**
 * A toggle row's owner ({@link ClickActionListener2}): the host its click runs on (a
 * {@link ModuleBase}), the toggle it shows (a {@link ToggleSource}) and the service that runs
 * toggle requests (a {@link RemoteResponseService}).
 */
public final class ClickOwner {
    public final Object module;
    public final Object source;
    public final Object service;

    public ClickOwner(Object module, Object source, Object service) {
        this.module = module;
        this.source = source;
        this.service = service;
    }
}
