package app.core;

/** The action host that runs remote requests; it knows the response still in flight, if any. */
public interface RemoteResponseService extends ActionHost {

    PendingResponse getPendingResponse();

    /** Sends the request again (all pending ones when request is null); force skips any cache. */
    void refresh(Object request, boolean force, Object listener);

    /** Registers a builder of the responses this service hands out (a search preference page, say). */
    void register(Function1Like builder);

    /** Shows a sheet over the launcher's current activity, filled by builder (a settings sheet, say). */
    void send(UnaryCallback builder);

    /** Runs a request (a toggle's, say) on the main thread, after what is already queued there. */
    default void enqueue(Runnable request) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(request);
    }

    /** Sends the sheet from the main thread, once the current work there is done. */
    void post(UnaryCallback builder);
}
