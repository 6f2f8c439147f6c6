package app.core;

/** The action host that runs remote requests; it knows the response still in flight, if any. */
public interface RemoteResponseService extends ActionHost {

    PendingResponse getPendingResponse();
}
