package app.core;

import java.util.HashMap;

/**
 * Measured widths of the scrollbar's section labels at the current text size, keyed by section
 * key, and the widest of them; cleared whenever the text size changes.
 */
public final class LabelMetrics {
    public final HashMap widths = new HashMap();
    public float maxWidth;
}
