/*
 * A text size value whose shared DEFAULT instance holds 12.
 */
package app.core;

public final class DefaultTextSize extends TextSizeValue {

    public static final DefaultTextSize DEFAULT = new DefaultTextSize(12);

    public DefaultTextSize(int i) {
        super(i);
    }
}
