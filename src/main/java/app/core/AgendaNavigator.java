package app.core;

/**
 * Opens the agenda on the home screen: {@link #expanded} tells whether it shows its full list,
 * {@link #expandedState} is the same flag for the agenda views to observe. The clock item's tap and
 * the "agenda" deep link open it.
 */
public class AgendaNavigator {

    public boolean expanded;
    public final PaletteStateHolder expandedState = new PaletteStateHolder(false);

    /** Expands the agenda; on an expanded agenda it tells the observers again. */
    public void open() {
        expanded = true;
        expandedState.setValue(true);
    }

    /** The "agenda" deep link: the agenda opens as a tap on the collapsed clock item opens it. */
    public void openAgenda() {
        open();
    }
}
