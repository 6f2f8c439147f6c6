package app.core;

import java.util.List;

/** A list that is only read: walked by index and split for streams, never changed. */
public interface ReadOnlyList extends List {
}
