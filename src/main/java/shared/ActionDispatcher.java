package shared;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * A stateless window-insets action of a screen's view; the kind selects it.
 * Kind 4: the collapsing header of the wallpaper collection keeps clear of the status bar (its top
 * padding is the bar's height); the insets go on unchanged.
 */
public final class ActionDispatcher implements OnApplyWindowInsetsListener {
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 4:
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            default:
                throw new IllegalStateException("Unknown insets action " + kind);
        }
    }
}
