package app.core;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.work.Logger;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Log tags of the work runtime: each call gives the prefixed tag WorkManager logs under
 * ({@link Logger#tagWithPrefix}).
 */
public class Log2 {

    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static String setTag(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static String logMessage(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    /**
     * Sets up a text field (a default-arguments bridge; the arguments every caller leaves empty are
     * ignored, and so is mask): its text, its label, the icon at its start and its input type;
     * selectAll selects the whole text when the field takes the focus. The watcher (may be null)
     * is added after the text is set, and checks it once.
     */
    public static void setupInputField$default(TextInputLayout layout, EditText editText, CharSequence text,
                                               CharSequence label, Object helperText, Object placeholder,
                                               Drawable startIcon, int inputType, boolean selectAll, Object endIcon,
                                               TextWatcher watcher, int mask) {
        layout.setHint(label);
        layout.setStartIconDrawable(startIcon);
        editText.setInputType(inputType);
        editText.setSelectAllOnFocus(selectAll);
        editText.setText(text);
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
            watcher.afterTextChanged(editText.getText());
        }
    }
}
