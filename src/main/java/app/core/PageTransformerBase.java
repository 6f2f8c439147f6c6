package app.core;

import android.view.View;

/**
 * Applies a transformation to a page view from its position relative to the current page.
 */
public abstract class PageTransformerBase {
    public abstract void transformPage(View page, float position);
}
