package app.core;

/**
 * Marks the metadata block that MetadataFields holds.
 */
public interface MetadataBlock {
}
