package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/** String helpers: Kotlin's removePrefix, and the part ranges that splitting a text yields. */
public final class TextOps {

    private TextOps() {
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /**
     * The index ranges of the parts of text between the delimiters, in order, empty parts
     * included; mapping each range to its substring (see SegmentPredicate) gives the parts.
     */
    public static LazySequence split(String text, String[] delimiters) {
        List<IntRange> parts = new ArrayList<>();
        int start = 0;
        while (true) {
            int next = -1;
            int length = 0;
            for (String delimiter : delimiters) {
                int at = delimiter.isEmpty() ? -1 : text.indexOf(delimiter, start);
                if (at >= 0 && (next < 0 || at < next)) {
                    next = at;
                    length = delimiter.length();
                }
            }
            if (next < 0) {
                break;
            }
            parts.add(new IntRange(start, next - 1));
            start = next + length;
        }
        parts.add(new IntRange(start, text.length() - 1));
        return new LazySequence(CollectionsKt.asSequence(parts), 0, null);
    }
}
