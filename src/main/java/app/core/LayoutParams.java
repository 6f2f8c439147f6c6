/*
 * Margin-aware layout parameters. Its three constructors pass width and height, XML attributes, or
 * an existing params object straight to ViewGroup.MarginLayoutParams.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutParams(int width, int height) {
        super(width, height);
    }
    
    public LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
    
    public LayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
