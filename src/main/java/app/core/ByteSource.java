package app.core;

/** A stream of an image's encoded bytes (an okio Source), as an image asset opens it. */
public interface ByteSource extends okio.Source {
}
