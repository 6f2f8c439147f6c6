package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that holds a scrolling list and follows its overscroll (the rubber band effect). */
public class RubberBandLayout extends FrameLayout {

    public RubberBandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RubberBandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
