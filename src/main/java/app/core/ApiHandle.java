package app.core;

/** The API a call goes through: the client of the service that serves it. */
public final class ApiHandle {
    public final ServiceClient client;

    public ApiHandle(ServiceClient client) {
        this.client = client;
    }
}
