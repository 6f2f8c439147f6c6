package app.core;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the dialog content dialog_content_highlighted_text: its text view shows text (a command,
 * for example). kind is the caller's variant of the content, kept as given.
 */
public final class HighlightedText implements Function1<View, Unit> {
    public final String text;
    public final int kind;

    public HighlightedText(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        ((TextView) view).setText(text);
        return Unit.INSTANCE;
    }
}
