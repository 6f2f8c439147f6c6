package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * A MotionLayout (the collapsing header of a screen) that moves with the rubber band of the list
 * below it: whenever it draws, it takes on the vertical stretch of its {@link RubberBandLayout}.
 */
public class MotionLayoutRubberBandChild extends MotionLayout {
    public RubberBandLayout rubberBandLayout;
    private final ViewTreeObserver.OnPreDrawListener followRubberBand = () -> {
        RubberBandLayout layout = rubberBandLayout;
        if (layout != null && getTranslationY() != layout.getTranslationY()) {
            setTranslationY(layout.getTranslationY());
        }
        return true;
    };

    public MotionLayoutRubberBandChild(Context context) {
        super(context);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRubberBandLayout(RubberBandLayout layout) {
        this.rubberBandLayout = layout;
        getViewTreeObserver().removeOnPreDrawListener(followRubberBand);
        getViewTreeObserver().addOnPreDrawListener(followRubberBand);
    }
}
