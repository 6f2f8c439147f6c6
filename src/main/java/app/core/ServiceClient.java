package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A client of a bound service: once {@link #connect} hands it the service's binder, calls reach
 * the service through {@link #getService()}.
 */
public abstract class ServiceClient {
    private IInterface service;

    /** The proxy of the service behind the binder. */
    protected abstract IInterface createService(IBinder binder);

    public final synchronized void connect(IBinder binder) {
        service = createService(binder);
    }

    public final synchronized void disconnect() {
        service = null;
    }

    /** The connected service; calling it before {@link #connect} is an error. */
    public final synchronized IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected to the service");
        }
        return service;
    }
}
