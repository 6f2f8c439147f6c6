package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button's action that copies its text to the clipboard; the dialog it runs on gives the
 * context. The continuation and kind are kept as given.
 */
public final class ClipboardAction implements Function1<Object, Object> {
    public final CharSequence text;
    public final Object continuation;
    public final int kind;

    public ClipboardAction(CharSequence text, Object continuation, int kind) {
        this.text = text;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog) {
        Context context = ((ChoiceSheet) dialog).context;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(this.text, this.text));
        return Unit.INSTANCE;
    }
}
