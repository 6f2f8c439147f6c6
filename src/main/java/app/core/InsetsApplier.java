/*
 * Applies window insets to a view through a delegate, passing stored padding and margin rects that
 * both branches share.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsApplier implements InsetsCallback {
    public final ButtonLabelProvider delegate;

    public final Rect padding;

    public final Rect margins;

    public final int mode;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Mode 0 hands the delegate the whole insets object; any other mode hands it only the
        // insets for type mask 7.
        switch (this.mode) {
            case 0:
                this.delegate.apply(view, windowInsets, this.padding, this.margins);
                // The insets are returned unconsumed in both branches, so child views still
                // receive them.
                return windowInsets;
            default:
                this.delegate.applyInsets(view, windowInsets.getInsets(7), this.padding, this.margins);
                return windowInsets;
        }
    }

    public InsetsApplier(ButtonLabelProvider buttonLabelProvider, Rect rect, Rect rect2, int i) {
        this.mode = i;
        this.delegate = buttonLabelProvider;
        this.padding = rect;
        this.margins = rect2;
    }
}
