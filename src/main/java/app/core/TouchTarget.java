package app.core;

/** What a {@link TouchListener} is told was pressed or released. */
public interface TouchTarget {
}
