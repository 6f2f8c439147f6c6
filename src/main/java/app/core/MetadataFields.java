/*
 * Two static BindingSource keys are built once in the static initializer. The metadata block and
 * the four field lists are plain mutable instance fields.
 */
package app.core;

public final class MetadataFields {
    public static final BindingSource ENTRIES_KEY;
    public static final BindingSource NAME_VALUE_KEYS;
    public MetadataBlock metadata;
    public FieldList parameters;
    public FieldList nameFields;
    public FieldList valueFields;
    public FieldList keyFields;

    static {
        ENTRIES_KEY = BindingSource.stringKey("ef");
        NAME_VALUE_KEYS = BindingSource.stringKey("nm", "v");
    }
}
