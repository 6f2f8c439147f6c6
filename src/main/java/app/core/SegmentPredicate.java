package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * A function over the parts of text. Kind 17 (the one its caller makes) turns an index range of
 * text into that substring, the step that makes strings of TextOps.split's ranges.
 */
public final class SegmentPredicate implements Function1 {

    public final String text;
    public final int kind;

    public SegmentPredicate(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 17:
                IntRange range = (IntRange) argument;
                return text.substring(range.getFirst(), range.getLast() + 1);
            default:
                throw new IllegalStateException("Unknown segment function " + kind);
        }
    }
}
