package shared;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Controls the look and visibility of a window's system bars; the base of the per-API-level
 * controllers. Each call goes to androidx {@link WindowInsetsControllerCompat}.
 */
public abstract class SystemBarsController {
    public final WindowInsetsControllerCompat controller;

    protected SystemBarsController(Window window, KeyboardController keyboardController) {
        this.controller = new WindowInsetsControllerCompat(window, keyboardController.view);
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }

    public void hideSystemBars() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    /** Shows the bars of the given {@link WindowInsetsCompat.Type} mask. */
    public void showSystemBars(int types) {
        controller.show(types);
    }
}
