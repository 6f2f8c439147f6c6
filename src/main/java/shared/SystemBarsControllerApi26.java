package shared;

import android.view.Window;

/**
 * System bar controller for API level 26 and up (androidx WindowInsetsControllerCompat).
 */
public final class SystemBarsControllerApi26 extends SystemBarsControllerApi23 {
    public SystemBarsControllerApi26(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
