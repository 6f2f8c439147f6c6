package app.core;

import android.content.Context;

/** The database module's service that is made as the module loads: the context it runs in. */
public final class EagerService {
    public final Context context;

    public EagerService(Context context) {
        this.context = context;
    }
}
