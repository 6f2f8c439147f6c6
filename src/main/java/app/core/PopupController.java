package app.core;

import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

/**
 * Shows the popup of a list's entry or section at the view tapped: one row per option, the pick
 * told to the popup's scope.
 */
public final class PopupController {

    public void showForEntry(PopupScope scope, EntryItem entry, View anchor) {
        show(scope, entry, entry.options, anchor);
    }

    /** A section's popup offers its version to pick (its key's section). */
    public void showForSection(PopupScope scope, SectionItem section, View anchor) {
        show(scope, section, java.util.Collections.singletonList(String.valueOf(section.version)), anchor);
    }

    private static void show(PopupScope scope, Object item, List<? extends CharSequence> options, View anchor) {
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < options.size(); i++) {
            menu.getMenu().add(0, i, i, options.get(i));
        }
        menu.setOnMenuItemClickListener(menuItem -> {
            scope.onOptionSelected(item, menuItem.getItemId());
            return true;
        });
        menu.show();
    }
}
