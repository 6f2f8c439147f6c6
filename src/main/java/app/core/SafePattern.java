/*
 * Holds a compiled java.util.regex.Pattern in a Serializable wrapper that offers whole-input
 * matching, a match-sequence builder and the pattern source as its string form.
 */
package app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SafePattern implements Serializable {
    public final Pattern nativePattern;

    /**
     * Pattern.compile throws PatternSyntaxException for invalid syntax, so no instance is created
     * for a bad pattern.
     */
    public SafePattern(String pattern) {
        this(Pattern.compile(pattern));
    }

    public SafePattern(Pattern nativePattern) {
        this.nativePattern = nativePattern;
    }

    public static MatchSequence findAll(SafePattern $receiver, CharSequence charSequence) {
        if (charSequence.length() < 0) {
            StringBuilder message = new StringBuilder();
            message.append("Start index out of bounds: ");
            message.append(0);
            message.append(", input length: ");
            message.append(charSequence.length());
            throw new IndexOutOfBoundsException(message.toString());
        }
        // The receiver and the input go into an ItemAction of kind 7, which MatchSequence combines
        // with MatchMode.INSTANCE under kind 3.
        ItemAction nextItem = new ItemAction($receiver, 7, charSequence);
        MatchMode transform = MatchMode.INSTANCE;
        return new MatchSequence(nextItem, 3, transform);
    }

    public final boolean matches(CharSequence input) {
        // The whole input must match, so pattern a against input ab gives false, unlike a
        // substring search.
        return this.nativePattern.matcher(input).matches();
    }

    @Override
    public final String toString() {
        return this.nativePattern.toString();
    }
}
