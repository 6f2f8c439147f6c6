package app.core;

/**
 * A source that describes one field: the provider it reads, the item groups it collects and the
 * scope it renders in. AbstractProviderWrapper implements it.
 */
public interface FieldItemSource {
    DataProvider getProvider();

    ItemCollection collectItems();

    ProviderScope getScope();
}
