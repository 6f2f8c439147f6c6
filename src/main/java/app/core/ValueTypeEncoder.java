package app.core;

/** Encodes a value as one bare value (a string or a flag) in the context. */
public interface ValueTypeEncoder extends TypeEncoder<PreferenceBuilder> {
}
