/*
 * Exposes a remote binder as a RemoteService, leaving its binder handling to BaseBinderProxy.
 */
package app.core;

import android.os.IBinder;

/** Binder proxy of a RemoteService. */
public class RemoteServiceProxy extends BaseBinderProxy implements RemoteService {
    public RemoteServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
