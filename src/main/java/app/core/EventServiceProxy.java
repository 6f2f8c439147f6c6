package app.core;

import android.os.IBinder;

/** Binder proxy of a remote service that a client reaches through getService(). */
public class EventServiceProxy extends BaseBinderProxy {
    public EventServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
