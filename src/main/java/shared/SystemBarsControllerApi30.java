package shared;

import android.view.Window;

/**
 * System bar controller for API level 30 and up (androidx WindowInsetsControllerCompat).
 */
public class SystemBarsControllerApi30 extends SystemBarsController {
    public SystemBarsControllerApi30(Window window, KeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
