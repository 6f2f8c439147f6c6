/*
 * Holds a mutable Handler and an arbitrary value in public fields.
 */
package app.core;

import android.os.Handler;

public final class ConnectionHolder {
    public Handler handler;
    public Object value;
}
