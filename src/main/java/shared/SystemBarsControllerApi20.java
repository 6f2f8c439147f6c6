package shared;

import android.view.Window;

/**
 * System bar controller for API level 20 and up (androidx WindowInsetsControllerCompat).
 */
public class SystemBarsControllerApi20 extends SystemBarsController {
    public SystemBarsControllerApi20(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
