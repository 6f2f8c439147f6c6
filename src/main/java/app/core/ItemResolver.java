package app.core;

/** Finds the record that an item key stands for. */
public interface ItemResolver {
    Object resolve(ItemKey key);
}
