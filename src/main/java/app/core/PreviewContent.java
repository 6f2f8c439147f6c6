package app.core;

import kotlin.jvm.functions.Function1;

/**
 * What a preview row shows: its text, and its icon, which icon loads (a suspend function that
 * returns the Drawable).
 */
public final class PreviewContent {
    public final CharSequence text;
    public final Function1<kotlin.coroutines.Continuation<? super android.graphics.drawable.Drawable>, Object> icon;

    public PreviewContent(CharSequence text, Function1<kotlin.coroutines.Continuation<? super android.graphics.drawable.Drawable>, Object> icon) {
        this.text = text;
        this.icon = icon;
    }
}
