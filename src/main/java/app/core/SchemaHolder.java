/*
 * Chooses map schemas when the class loads: it tries to construct a named protobuf class by
 * reflection and leaves mapFieldSchema null if that fails, while fallbackMapSchema is always a
 * plain MapSchema.
 */
package app.core;

public abstract class SchemaHolder {
    public static final MapSchema mapFieldSchema;
    public static final MapSchema fallbackMapSchema;

    static {
        MapSchema schema = null;
        try {
            Class<?> clz = Class.forName("androidx.datastore.preferences.protobuf" + ".MapFieldSchemaFull");
            schema = (MapSchema) clz.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }
        mapFieldSchema = schema;
        fallbackMapSchema = new MapSchema();
    }
}
