package app.core;

/** A tile key that names a message: the id the tile's MessageProvider gives the message for. */
public final class MessageItemKey implements LazyDbAccessor {
    public final int id;

    public MessageItemKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MessageItemKey && ((MessageItemKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "MessageItemKey(id=" + id + ")";
    }
}
