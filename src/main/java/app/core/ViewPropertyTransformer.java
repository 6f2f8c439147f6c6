/*
 * Applies one View property, chosen by propertyId, to the value transform returns for an animation
 * progress.
 */
package app.core;

import android.view.View;

public final class ViewPropertyTransformer extends ViewPropertyTransform {
    public final int propertyId;

    /**
     * The id is not checked here, so any int is accepted.
     */
    public ViewPropertyTransformer(int propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public final void applyProperty(View view, float progress) {
        // Ids 0 to 8 each pick one setter; any other id, e.g. 9 or -1, falls to the default and
        // sets translationZ. The default sits in the middle of the switch but is only taken when
        // no case matches.
        switch (propertyId) {
            case 0 /*ALPHA*/:
                view.setAlpha(transform(progress));
                break;
            case 6 /*SCALE_Y*/:
                view.setScaleY(transform(progress));
                break;
            case 5 /*SCALE_X*/:
                view.setScaleX(transform(progress));
                break;
            case 8 /*TRANSLATION_Y*/:
                view.setTranslationY(transform(progress));
                break;
            case 7 /*TRANSLATION_X*/:
                view.setTranslationX(transform(progress));
                break;
            case 4 /*ROTATION_Y*/:
                view.setRotationY(transform(progress));
                break;
            case 3 /*ROTATION_X*/:
                view.setRotationX(transform(progress));
                break;
            default /*TRANSLATION_Z*/:
                view.setTranslationZ(transform(progress));
                break;
            case 1 /*ELEVATION*/:
                view.setElevation(transform(progress));
                break;
            case 2 /*ROTATION*/:
                view.setRotation(transform(progress));
                break;
        }
    }
}
