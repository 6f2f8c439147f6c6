package app.core;

/**
 * A tip card built by {@link ShortcutStore#buildTip}: texts, icon, whether it may be dismissed,
 * its category and the action run when it is tapped.
 */
public final class TipCard {
    public final CharSequence title;
    public final CharSequence description;
    public final CharSequence buttonText;
    public final int iconRes;
    public final Integer iconTint;
    public final Object image;
    public final boolean dismissible;
    public final TipCategory category;
    /** The time (epoch milliseconds) from which the tip may show; 0 shows it at once. */
    public final long showAfter;
    public final PendingValue3 action;

    public TipCard(CharSequence title, CharSequence description, CharSequence buttonText, int iconRes,
            Integer iconTint, Object image, boolean dismissible, TipCategory category, long showAfter,
            PendingValue3 action) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
        this.image = image;
        this.dismissible = dismissible;
        this.category = category;
        this.showAfter = showAfter;
        this.action = action;
    }
}
