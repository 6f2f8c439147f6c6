package app.core;

/**
 * Marks a list of fields (parameters, names, values, keys) that MetadataFields holds.
 */
public interface FieldList {
}
