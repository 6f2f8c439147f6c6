package app.core;

import java.util.Set;

/** A set that is only read (walked and split for streams). */
public interface ReadOnlySet extends Set {
}
