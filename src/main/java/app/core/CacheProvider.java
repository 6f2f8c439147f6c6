package app.core;

/**
 * Key of a section in a sorted item list, shown as a header and by the scrollbar. Sections order
 * first by their kind, then by the order a subclass adds for keys of one kind.
 */
public abstract class CacheProvider implements Comparable {
    /** Kind of section; a lower kind sorts first. */
    public final int kind;

    protected CacheProvider(int kind) {
        this.kind = kind;
    }

    /** Long key of the section; subclasses that tag their key override this or sortKey. */
    public long getMask() {
        return sortKey();
    }

    /** The kind alone, in the bits above the 37 that subclasses use for their own value. */
    public long sortKey() {
        return (long) kind << 37;
    }

    /** Text of the section header. */
    public CharSequence getLabel() {
        return toCharSequence();
    }

    public CharSequence toCharSequence() {
        return String.valueOf(kind);
    }

    /** Orders by kind only; 0 means both keys are of one kind and the subclass decides. */
    public int compareWith(CacheProvider other) {
        return Integer.compare(kind, other.kind);
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((CacheProvider) other);
    }

    @Override
    public int hashCode() {
        return kind;
    }
}
