package core;

import android.view.View;

/** androidx-core's OnApplyWindowInsetsListener, taking the insets as an InsetsSnapshot. */
public interface InsetsApplyListener {

    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
