/*
 * Reads the component, user profile and reply callback from a gesture navigation contract's
 * extras. Each read uses the class-typed getParcelable, which needs API 33.
 */
package core;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Message;
import android.os.UserHandle;

/** The typed Bundle.getParcelable calls (API 33) for the gesture navigation contract extras. */
public final class BundleParcels {

    /**
     * Only the static readers are meant to be used, so there is no instance.
     */
    private BundleParcels() {}

    /**
     * Bundle returns null when the key is absent or holds another type.
     */
    public static ComponentName componentName(Bundle extras) {
        return extras.getParcelable("android.intent.extra.COMPONENT_NAME", ComponentName.class);
    }

    public static UserHandle user(Bundle extras) {
        return extras.getParcelable("android.intent.extra.USER", UserHandle.class);
    }

    public static Message callback(Bundle extras) {
        return extras.getParcelable("android.intent.extra.REMOTE_CALLBACK", Message.class);
    }
}
