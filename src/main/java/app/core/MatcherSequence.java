package app.core;

import java.util.regex.Matcher;

public final class MatcherSequence {
    /**
     * Pairs a regex Matcher with the input it scans; both are fixed at construction.
     */
    public final Matcher matcher;
    public final CharSequence input;

    public MatcherSequence(Matcher matcher, CharSequence charSequence) {
        this.matcher = matcher;
        this.input = charSequence;
    }
}
