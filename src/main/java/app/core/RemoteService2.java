/*
 * Marker interface for a binder remote service; it adds no methods.
 */
package app.core;

import android.os.IInterface;

public interface RemoteService2 extends IInterface {
}
