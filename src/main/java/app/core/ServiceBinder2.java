package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Binds a service to its connection; {@link #started} tells whether the binding was asked for. */
public final class ServiceBinder2 {
    public final Context context;
    public final Intent intent;
    public final ServiceConnection connection;
    public boolean started;

    public ServiceBinder2(Context context, Intent intent, ServiceConnection connection) {
        this.context = context;
        this.intent = intent;
        this.connection = connection;
    }

    /** Binds the service, creating it when it is not running. */
    public void start() {
        started = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
