package app.core;

/** Maps one value to another. */
public interface Mapper {
    Object invoke(Object input);

    /** The database record of item, made by mapper; mask is a default-argument mask, unused. */
    static Object toRecord(Mapper mapper, Object item, int mask) {
        return mapper.invoke(item);
    }
}
