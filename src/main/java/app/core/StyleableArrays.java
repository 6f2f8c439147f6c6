package app.core;

/** Attribute sets that styles are read with. */
public final class StyleableArrays {
    private StyleableArrays() {
    }

    /**
     * A calendar day's style (Material's MaterialCalendarItem attributes): the four insets at 0
     * (left), 1 (right), 2 (top) and 3 (bottom), then its colours, shapes and stroke.
     */
    public static final int[] CALENDAR_ITEM_STYLE = com.google.android.material.R.styleable.MaterialCalendarItem;
}
