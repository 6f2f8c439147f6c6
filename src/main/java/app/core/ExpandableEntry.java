package app.core;

/**
 * An entry of a list that unfolds its body and footer under its title and subtitle when tapped;
 * entries are replaced, not changed, and updatedAt is when this one was made
 * (SystemClock.elapsedRealtime).
 */
public final class ExpandableEntry implements ListEntry {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String body;
    public final String footer;
    public final boolean expanded;
    public final long updatedAt;

    public ExpandableEntry(int id, String title, String subtitle, String body, String footer, boolean expanded, long updatedAt) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.footer = footer;
        this.expanded = expanded;
        this.updatedAt = updatedAt;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public int getColumns() {
        return 1;
    }

    /** Entries keep the order of their ids. */
    @Override
    public int getSortOrder() {
        return id;
    }

    @Override
    public int compareWith(ListEntry other) {
        return Integer.compare(getSortOrder(), other.getSortOrder());
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((ListEntry) other);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExpandableEntry)) {
            return false;
        }
        ExpandableEntry entry = (ExpandableEntry) other;
        return id == entry.id && expanded == entry.expanded && updatedAt == entry.updatedAt
                && java.util.Objects.equals(title, entry.title) && java.util.Objects.equals(subtitle, entry.subtitle)
                && java.util.Objects.equals(body, entry.body) && java.util.Objects.equals(footer, entry.footer);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, subtitle, body, footer, expanded, updatedAt);
    }
}
