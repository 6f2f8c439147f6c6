package app.core;

/** A float value: the default one, whether a value is shown, and the holder of an unsupported one. */
public interface FloatSource {

    float getDefaultFloat();

    boolean shouldShow(float value);

    ValueHolder getUnsupported();
}
