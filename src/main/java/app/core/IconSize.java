package app.core;

/**
 * Key of a launcher item: a 24-bit sub id and an 8-bit item type, which pack into one int
 * (type in the top byte) when the key is persisted.
 */
public final class IconSize implements ItemKey {
    public final int id;
    public final int type;

    public IconSize(int id, int type) {
        this.id = id;
        this.type = type;
    }

    /** The sub id (same as {@code id}). */
    public int getIcon() {
        return id;
    }

    /** The item type (same as {@code type}). */
    public int getLabel() {
        return type;
    }

    /** Type in bits 24 to 31, sub id in bits 0 to 23. */
    public int packedValue() {
        return (type << 24) | id;
    }

    public int hashValue() {
        return hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IconSize)) return false;
        IconSize key = (IconSize) other;
        return id == key.id && type == key.type;
    }

    @Override
    public int hashCode() {
        return id * 31 + type;
    }

    @Override
    public String toString() {
        return "ItemKey(id=" + id + ", type=" + type + ")";
    }
}
