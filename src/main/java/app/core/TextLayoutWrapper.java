/*
 * Bundles text layout parameters, built from a spannable string and an alignment, together with an
 * extra integer. DEFAULT_PROPS is a shared key created with the value 2.
 */
package app.core;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutWrapper {
    public static final PriorityKey DEFAULT_PROPS = new PriorityKey(2);
    public final TextLayoutParams layout;
    public final int extras;

    public TextLayoutWrapper(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float f, int i, float f2, int i2, boolean z, int i3, int i4) {
        // When z is false, i3 is ignored and the fixed value -16777216 is passed instead.
        int i5;
        if (z) {
            i5 = i3;
        } else {
            i5 = -16777216;
        }
        // Slots not given by the caller are filled with Integer.MIN_VALUE and the lowest float
        // value.
        this.layout = new TextLayoutParams(spannableStringBuilder, alignment, null, null, f, 0, i, f2, i2, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, z, i5, Integer.MIN_VALUE, 0.0f);
        this.extras = i4;
    }
}
