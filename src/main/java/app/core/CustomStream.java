package app.core;

/** A stream that is prepared (ByteStreamFactoryKt.prepare) before a StreamWrapper takes it. */
public final class CustomStream {
    /** Set once prepare has run on this stream. */
    public boolean prepared;
}
