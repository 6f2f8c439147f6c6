package app.core;

/**
 * Base of the sources that DefaultSource is one of; a source may be made new or as a copy of
 * another. No file reads anything of it, so it holds nothing to copy.
 */
public abstract class SourceBase {
    public SourceBase() {
    }

    public SourceBase(SourceBase other) {
    }
}
