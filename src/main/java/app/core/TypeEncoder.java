package app.core;

import java.io.IOException;

/**
 * Encodes values of one type into a context of type C.
 */
public interface TypeEncoder<C> {
    void encode(Object value, C context) throws IOException;
}
