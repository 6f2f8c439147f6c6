package app.core;

import android.widget.EditText;

/** Top-level helpers for reading text input. */
public final class ByteStreamFactoryKt {
    private ByteStreamFactoryKt() {
    }

    /** The text currently in editText ("" when it is empty). */
    public static String readText(EditText editText) {
        return String.valueOf(editText.getText());
    }

    /** Prepares stream before it is wrapped; the wrapper then receives it prepared. */
    public static void prepare(CustomStream stream) {
        stream.prepared = true;
    }
}
