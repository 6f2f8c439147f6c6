/*
 * Mutable holder of parser fields: a ByteReader, a 256-entry int table, and integer counters plus
 * flags, with no behaviour of its own.
 */
package app.core;

public final class ParserState {
    public final ByteReader buffer = new ByteReader();
    public final int[]      table  = new int[256];
    public int mode;
    public int offset;
    public int limit;
    public int count;
    public int position;
    public boolean closed;
    public int flags;
}
