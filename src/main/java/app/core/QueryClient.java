package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** The client of the query service, which it reaches through a {@link QueryServiceProxy}. */
public final class QueryClient extends ServiceClient {
    public final String descriptor;

    public QueryClient(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected IInterface createService(IBinder binder) {
        return new QueryServiceProxy(binder, descriptor);
    }
}
