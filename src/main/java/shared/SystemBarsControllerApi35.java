package shared;

import android.view.Window;

/**
 * System bar controller for API level 35 and up (androidx WindowInsetsControllerCompat).
 */
public final class SystemBarsControllerApi35 extends SystemBarsControllerApi30 {
    public SystemBarsControllerApi35(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
