package app.core;

/** A named file of a report; {@link NamedBytes} holds its name and contents. */
public abstract class FileKey {
}
