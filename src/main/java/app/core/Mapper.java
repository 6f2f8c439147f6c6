package app.core;

/** Maps one value to another. */
public interface Mapper {
    Object invoke(Object input);
}
