package app.core;

/**
 * A button at the foot of a {@link ChoiceSheet}: its text, its place among the buttons, the
 * layout it is inflated from (0: a plain button), the event it closes the sheet with and the
 * action it runs first (may be null).
 */
public final class SheetButton {
    public final CharSequence text;
    public final int index;
    public final int layoutRes;
    public final EventItem event;
    public final Object action;

    public SheetButton(CharSequence text, int index, int layoutRes, EventItem event, Object action) {
        this.text = text;
        this.index = index;
        this.layoutRes = layoutRes;
        this.event = event;
        this.action = action;
    }
}
