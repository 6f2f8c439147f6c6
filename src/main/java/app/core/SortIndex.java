package app.core;

/**
 * The place of an item in a sectioned tile list: items sort by section, then by position within
 * the section.
 */
public final class SortIndex implements Comparable<SortIndex> {
    public final int section;
    public final int position;

    public SortIndex(int section, int position) {
        this.section = section;
        this.position = position;
    }

    @Override
    public int compareTo(SortIndex other) {
        int bySection = Integer.compare(section, other.section);
        return bySection != 0 ? bySection : Integer.compare(position, other.position);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SortIndex)) {
            return false;
        }
        SortIndex index = (SortIndex) other;
        return section == index.section && position == index.position;
    }

    @Override
    public int hashCode() {
        return section * 31 + position;
    }
}
