package dralalio.launcher.util.animation.surfaceeffects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view of the rating's gold laurel, whose reflection {@code LaurelReflectionLambda} renders
 * from its context at the laurel's size.
 */
public class LaurelGoldShaderView extends View {

    public LaurelGoldShaderView(Context context) {
        super(context);
    }

    public LaurelGoldShaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
