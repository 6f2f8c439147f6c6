package app.core;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Material's font callback (told when an async font is retrieved or fails), carrying the number
 * that its subclass passes.
 */
public abstract class FontCallbackBase extends TextAppearanceFontCallback {
    public final int kind;

    public FontCallbackBase(int kind) {
        this.kind = kind;
    }
}
