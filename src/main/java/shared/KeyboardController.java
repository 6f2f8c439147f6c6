package shared;

import android.view.View;

/**
 * The software keyboard controller of a window (androidx
 * {@link androidx.core.view.SoftwareKeyboardControllerCompat}, built on the same view). The
 * system bar controllers take it to reach the window's view.
 */
public final class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
