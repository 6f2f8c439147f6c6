package app.core;

import android.os.IBinder;

/** Binder proxy of a remote service that a client reaches through getService(). */
public class QueryServiceProxy extends BaseBinderProxy {
    public QueryServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
