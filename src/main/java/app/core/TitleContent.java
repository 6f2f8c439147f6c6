/*
 * Immutable pair of a title and a styled subtitle, compared, hashed and printed field by field.
 */
package app.core;

import android.text.SpannableStringBuilder;

public final class TitleContent {
    public final CharSequence title;
    public final SpannableStringBuilder subtitle;

    public TitleContent(CharSequence title, SpannableStringBuilder subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TitleContent) {
            TitleContent otherContent = (TitleContent) other;
            return Objects2.areEqual(this.title, otherContent.title) && Objects2.areEqual(this.subtitle, otherContent.subtitle);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The title is dereferenced directly, so it must be non-null here; the subtitle may be
        // null.
        int result = this.title.hashCode();
        SpannableStringBuilder spannableStringBuilder = this.subtitle;
        // Computes 31 times the title hash plus the subtitle hash, using 0 for a null subtitle; a
        // title hash of 2 with no subtitle gives 62.
        return (result * 31) + (spannableStringBuilder == null ? 0 : spannableStringBuilder.hashCode());
    }

    @Override
    public final String toString() {
        CharSequence charSequence = this.title;
        SpannableStringBuilder spannableStringBuilder = this.subtitle;
        // Prints the fields under the name Content, for example "Content(title=Hi,
        // subtitle=null)".
        return "Content(title=" + ((Object) charSequence) + ", subtitle=" + ((Object) spannableStringBuilder) + ")";
    }
}
