/*
 * Pairs an Intent with the request code supplied alongside it; both are fixed at construction.
 */
package app.core;

import android.content.Intent;

public final class IntentHolder {
    public final int requestCode;
    public final Intent intent;

    public IntentHolder(Intent intent, int requestCode) {
        this.requestCode = requestCode;
        this.intent = intent;
    }
}
