/*
 * Immutable pairing of a service payload with its request.
 */
package app.core;

public final class ServicePair {
    public final ServiceRequest request;
    public final Payload service;

    /**
     * The constructor takes the service first and the request second, the reverse of the field
     * order.
     */
    public ServicePair(Payload foregroundService, ServiceRequest serviceRequest) {
        this.service = foregroundService;
        this.request = serviceRequest;
    }
}
