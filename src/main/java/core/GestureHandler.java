package core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Feeds touches on the home screen to a GestureDetector that reports to the home gesture listener. */
public final class GestureHandler {

    public final GestureDetector gestureDetector;

    public GestureHandler(Context context, GestureDetector.OnGestureListener listener) {
        this.gestureDetector = new GestureDetector(context, listener);
    }

    /** Returns whether the detector consumed the event. */
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
