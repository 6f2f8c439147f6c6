package app.core;

import java.util.List;

/** An entry of a list that has a popup of options: its title and the options' labels. */
public final class EntryItem {
    public final CharSequence title;
    public final List<CharSequence> options;

    public EntryItem(CharSequence title, List<CharSequence> options) {
        this.title = title;
        this.options = options;
    }
}
