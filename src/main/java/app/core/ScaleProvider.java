package app.core;

/** The scale used where none is given, and which values the scale does not apply to. */
public interface ScaleProvider {

    float getDefaultScale();

    boolean isUnsupported(float value);
}
