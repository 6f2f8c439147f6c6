package app.core;

/**
 * A preview of an Anycons icon style: the style (with its options) the icons are drawn in and the
 * cards they are drawn for.
 */
public final class AnyconPreview {
    public final SelectionHolder selection;
    public final CardRepository cards;

    public AnyconPreview(SelectionHolder selection, CardRepository cards) {
        this.selection = selection;
        this.cards = cards;
    }

    /**
     * Kotlin's default-arguments form: the four arguments after cards are ones that mask leaves
     * at their defaults (the only caller passes 60, all four), so they carry nothing.
     */
    public AnyconPreview(SelectionHolder selection, CardRepository cards, Object extra1, int extra2, Object extra3,
            int extra4, int mask) {
        this(selection, cards);
    }
}
