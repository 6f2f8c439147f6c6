package app.core;

/**
 * The schema of protobuf map fields used when the full protobuf runtime's map schema can't be
 * loaded (see {@link SchemaHolder}).
 */
public class MapSchema {
}
