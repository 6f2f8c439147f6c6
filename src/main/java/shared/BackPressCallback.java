package shared;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * A back press callback (androidx.activity {@link OnBackPressedCallback}) that hands each back
 * press to an action. The first argument is the starting enabled state: 1 enabled, 0 disabled.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Function1<? super BackPressCallback, ?> onBackPressed;

    public BackPressCallback(int enabled, Function1<? super BackPressCallback, ?> onBackPressed) {
        super(enabled != 0);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
