package shared;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window set-up for screens that draw behind the system bars (androidx {@link WindowCompat}).
 */
public final class WindowSetup {
    private WindowSetup() {
    }

    public static void setFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
