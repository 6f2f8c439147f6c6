package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

/** Dialog messages that end in a link. */
public final class LinkTexts {

    private LinkTexts() {
    }

    /**
     * The message string, a space, then the link string underlined so that it reads as a link.
     * {@code dialog} is the dialog the text is made for; {@code defaults} is the caller's
     * default-arguments mask.
     */
    public static CharSequence messageWithLink(HostActivity activity, int messageRes, Object dialog, int defaults,
            int linkRes) {
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getText(messageRes)).append(' ');
        int start = text.length();
        text.append(activity.getText(linkRes));
        text.setSpan(new UnderlineSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
