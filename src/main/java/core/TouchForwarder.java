package core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Passes a view's touches on to a GestureHandler; kind tells the call site. The view still gets
 * every event, so its own click and long-click handling keeps working, save the end of a gesture
 * the handler took (a fling): the view gets that as a cancel, so the fling is no tap as well.
 */
public final class TouchForwarder implements View.OnTouchListener {

    public final int kind;
    public final GestureHandler handler;

    public TouchForwarder(int kind, GestureHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (handler.onTouchEvent(event)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            view.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return false;
    }
}
