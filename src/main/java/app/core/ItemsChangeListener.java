package app.core;

import java.util.List;

/**
 * Told of a change of the launcher's items: the source and the lists of the change (the third and
 * fourth hold the items added and removed), and whether the change asks for a refresh.
 */
public interface ItemsChangeListener {
    void onItemsChanged(ResumableSink source, List first, List second, List added, List removed, boolean refresh);
}
