package app.core;

import android.content.Intent;

/** Receives the broadcasts registered in the configuration store, with the intent's action. */
public interface ThemeProvider {

    void onReceive(Intent intent, String action);
}
