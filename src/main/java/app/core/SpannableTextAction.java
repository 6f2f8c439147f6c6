/*
 * A callback whose effect depends on kind. Kind 0 fills an alert dialog, with label as the title,
 * detail as the message, a button that copies that message and no icon. Any other kind appends
 * label, a space, a "?" placeholder, a narrow no-break space and detail to a span target. It then
 * links the detail and draws the placeholder as a launch icon.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import dralalio.launcher.R;

public final class SpannableTextAction implements Function1Like {
    public final int kind;

    public final CharSequence label;
    public final CharSequence detail;

    public SpannableTextAction(CharSequence label, CharSequence detail, int kind) {
        this.kind = kind;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AlertDialogFragment dialog = (AlertDialogFragment) obj;
                dialog.setTitle(this.label);
                CharSequence messageWithPs = this.detail;
                Assertions.setMessage(dialog, messageWithPs, 2);
                // The copy action gets the same text that was set as the message.
                Assertions.addButton(dialog, dialog.context.getText(R.string.button_copy), null, false, false, new ClipboardAction(messageWithPs, null, 2), 30);
                dialog.setIcon(null);
                return UnitValue.INSTANCE;
            default:
                SpanTarget target = (SpanTarget) obj;
                SpannableStringBuilder text = target.text;
                text.append(this.label);
                SpannableStringBuilder spannableStringBuilder = target.text;
                CharSequence detailText = this.detail;
                target.text.append((CharSequence) " ");
                // Read after the space is appended, so this is where the "?" lands; with an empty
                // builder and label "Ab" it is 3.
                int qIndex = spannableStringBuilder.length();
                target.text.append((CharSequence) "?");
                target.text.append('\u202f');
                target.text.append(detailText);
                int qIndex2 = qIndex;
                SpanTarget owner = target;
                SpannableStringBuilder builder = spannableStringBuilder;
                // Skips the "?" and the narrow no-break space: with qIndex 3 the detail starts at
                // 5, and a detail of "xyz" ends at 8.
                int start = qIndex2 + 2;
                int end = start + detailText.length();
                // Text typed at the end is not linked.
                owner.text.setSpan(new LinkSpan(new SwitchTask2(29)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Drawable drawable = target.context.getDrawable(R.drawable.ic_unthemed_launch);
                // the placeholder character is drawn as the launch icon
                builder.setSpan(new AppNameProvider(drawable, 1.2f, true), qIndex2, qIndex2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return UnitValue.INSTANCE;
        }
    }
}
