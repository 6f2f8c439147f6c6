package app.core;

import java.util.Collection;

/** A collection that is only read (walked and split for streams). */
public interface ReadOnlyCollection extends Collection {
}
