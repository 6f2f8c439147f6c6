package dralalio.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import core.GestureNavContract;
import core.ViewPool;

import dralalio.launcher.R;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * A full-screen view over the home screen while an app closes to it through the gesture
 * navigation contract: it draws {@link #picture} (what the closing app lands on) and
 * {@link #animationJob} runs the animation (a CloseAppAnimationTask). HomeActivity takes these
 * views from its view pool and {@link #finishAnimation} gives them back.
 */
public final class CloseAppAnimationView extends View {

    public HomeActivity activity;
    public GestureNavContract contract;
    public final Picture picture = new Picture();
    public Job animationJob;

    public CloseAppAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPicture(picture);
    }

    /**
     * Ends the animation now: stops its task, takes the view off the screen and puts it back in
     * the activity's pool of these views, unless the pool is full.
     */
    public void finishAnimation() {
        Job job = animationJob;
        animationJob = null;
        contract = null;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        ViewPool pool = activity.getViewPool().pools.get(R.layout.close_app_animation_view);
        if (pool != null && pool.size < ViewPool.CAPACITY) {
            pool.views[pool.size] = this;
            pool.size++;
        }
    }
}
