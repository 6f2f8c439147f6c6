package app.core;

/** A row that can be expanded: whether it is enabled in a list mode. */
public interface ExpandableRowContract {
    boolean isEnabledFor(int mode);
}
