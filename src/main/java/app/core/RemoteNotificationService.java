/*
 * Declares a Binder interface type that adds no methods beyond those of IInterface.
 */
package app.core;

import android.os.IInterface;

public interface RemoteNotificationService extends IInterface {

}
