package core;

import android.os.Message;

/**
 * The gesture_nav_contract_v1 extra of a Home intent: the app being closed and the message whose
 * replyTo receives the position the close animation ends at.
 */
public final class GestureNavContract {

    public final ComponentKey componentKey;
    public final Message callback;

    public GestureNavContract(ComponentKey componentKey, Message callback) {
        this.componentKey = componentKey;
        this.callback = callback;
    }
}
