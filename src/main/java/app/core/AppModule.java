package app.core;

import android.content.Context;

/** Builds the app-wide repositories from the context it is given (see SwitchingProvider case 27). */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
