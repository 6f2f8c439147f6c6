package app.core;

import java.util.List;

/** Takes a list of items handed over from another thread. */
public interface ItemsTarget {
    void onItems(List<?> items);
}
