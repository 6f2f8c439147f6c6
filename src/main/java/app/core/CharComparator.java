package app.core;

import java.util.Comparator;

/**
 * Orders the first characters of section keys (kind 0: by the alphabet of a {@link CharSortKey}):
 * characters of that alphabet by their place in its order map, before all others, which keep
 * their natural order among themselves.
 */
public final class CharComparator implements Comparator<Character> {

    public final int kind;
    public final CharSortKey key;

    public CharComparator(int kind, CharSortKey key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public int compare(Character a, Character b) {
        Integer placeA = (Integer) key.orderMap.get(a);
        Integer placeB = (Integer) key.orderMap.get(b);
        if (placeA != null && placeB != null) {
            return Integer.compare(placeA, placeB);
        }
        if (placeA != null) {
            return -1;
        }
        if (placeB != null) {
            return 1;
        }
        return Character.compare(a, b);
    }
}
