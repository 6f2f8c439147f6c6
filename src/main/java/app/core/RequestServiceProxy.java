package app.core;

import android.os.IBinder;

/** Binder proxy of a remote service that a client reaches through getService(). */
public class RequestServiceProxy extends BaseBinderProxy {
    public RequestServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
