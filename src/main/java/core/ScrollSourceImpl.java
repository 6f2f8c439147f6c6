package core;

import app.core.DragCallback;
import app.core.EmptyList;
import app.core.ListenerList;
import app.core.ScrollSource;

import java.util.List;

/** Keeps the last published sections and hands each new list to its listeners (DragCallback). */
public final class ScrollSourceImpl implements ScrollSource {

    public final ListenerList listeners = new ListenerList();
    public List sections = EmptyList.items;

    @Override
    public void setSections(List sections) {
        this.sections = sections;
        List items = listeners.items;
        // From the end, so a listener may remove itself while being told.
        for (int index = items.size() - 1; index >= 0; index--) {
            ((DragCallback) items.get(index)).onSectionsChanged(sections);
        }
    }

    @Override
    public List getSections() {
        return sections;
    }
}
