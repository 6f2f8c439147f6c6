package app.core;

/**
 * The decode state handed along while a message's fields are parsed from a byte array (see
 * {@link MessageSchema#mergeFromBytes}).
 */
public final class Reader {
}
