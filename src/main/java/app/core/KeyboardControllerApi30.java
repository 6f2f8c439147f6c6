package app.core;

import android.view.View;

/**
 * The soft keyboard controller used from API 30, which reaches the keyboard through the window
 * insets controller of the view it holds.
 */
public final class KeyboardControllerApi30 {
    public View target;

    public KeyboardControllerApi30(View view) {
        this.target = view;
    }
}
