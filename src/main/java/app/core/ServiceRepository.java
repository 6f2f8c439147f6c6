package app.core;

/** The repository of the app's remote service; its calls go through client (SwitchingProvider case 26). */
public final class ServiceRepository {
    public final ServiceClient client;

    public ServiceRepository(ServiceClient client) {
        this.client = client;
    }
}
