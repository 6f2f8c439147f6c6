package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** The client of the request service, which it reaches through a {@link RequestServiceProxy}. */
public final class RequestClient extends ServiceClient {
    public final String descriptor;

    public RequestClient(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected IInterface createService(IBinder binder) {
        return new RequestServiceProxy(binder, descriptor);
    }
}
