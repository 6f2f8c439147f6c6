package app.core;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Writes one kind of object as named fields: Firebase's {@link ObjectEncoder}.
 */
public interface ObjectEncoderImpl<T> extends ObjectEncoder<T> {
}
