package app.core;

/** Reads one setting of a flag group; message types hand one out as their parser (ConfigMessage). */
public interface FlagReader extends Parser {
    /** The setting's current value. */
    Object get();
}
