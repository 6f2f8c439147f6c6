package shared;

import android.view.Window;

/**
 * System bar controller for API level 23 and up (androidx WindowInsetsControllerCompat).
 */
public class SystemBarsControllerApi23 extends SystemBarsControllerApi20 {
    public SystemBarsControllerApi23(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
