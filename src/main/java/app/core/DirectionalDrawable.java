package app.core;

/** A drawable that tells whether it is mirrored and whether it lays out right-to-left. */
public interface DirectionalDrawable {
    boolean isMirrored();

    boolean isRtl();
}
