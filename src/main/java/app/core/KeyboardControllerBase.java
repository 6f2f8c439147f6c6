package app.core;

import android.view.View;

/**
 * The soft keyboard controller used before API 30, which reaches the keyboard through the input
 * method service for the view it holds.
 */
public final class KeyboardControllerBase {
    public final View view;

    public KeyboardControllerBase(View view) {
        this.view = view;
    }
}
