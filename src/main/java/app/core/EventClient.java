package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** The client of the event service, which it reaches through a {@link EventServiceProxy}. */
public final class EventClient extends ServiceClient {
    public final String descriptor;

    public EventClient(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected IInterface createService(IBinder binder) {
        return new EventServiceProxy(binder, descriptor);
    }
}
