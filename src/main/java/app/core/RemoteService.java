/*
 * Marker interface extending IInterface with no members of its own.
 */
package app.core;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
