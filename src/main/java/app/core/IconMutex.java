package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import kotlinx.coroutines.CoroutineScope;

/**
 * A loading indicator over a Lottie animation (kind 12): shown tinted in a colour while something
 * loads, hidden when it is done. The scope is the one of the screen that owns it. Kind 2 is the
 * lock an icon renderer draws under: {@link #createDrawable} draws one icon at a time on its canvas.
 */
public final class IconMutex {
    public final int kind;
    public final CoroutineScope scope;
    public final Object animationView;
    public boolean visible;
    /** Kind 2: the canvas of the icon being drawn; null between icons. */
    public Object canvas;

    /** A lock of the given kind (2: an icon renderer's) without an animation. */
    public IconMutex(int kind) {
        this.kind = kind;
        this.scope = null;
        this.animationView = null;
    }

    /**
     * Draws an icon of {@code size} x {@code size} pixels under this lock: {@code drawing} gets an
     * {@link IconFrame} of a new bitmap, whose canvas this mutex holds meanwhile; returns that bitmap.
     */
    public synchronized Drawable createDrawable(int size, Callback2 drawing) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        try {
            drawing.transform(new IconFrame(this, bitmap));
        } finally {
            canvas = null;
        }
        return new BitmapDrawable(null, bitmap);
    }

    public IconMutex(int kind, CoroutineScope scope, LottieAnimationView animationView, boolean visible) {
        this.kind = kind;
        this.scope = scope;
        this.animationView = animationView;
        this.visible = visible;
        animationView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Shows the animation, every layer tinted {@code color} (ARGB; -1 is white), and plays it. */
    public void show(int color) {
        LottieAnimationView view = (LottieAnimationView) animationView;
        view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new SimpleColorFilter(color)));
        view.setVisibility(View.VISIBLE);
        view.playAnimation();
        visible = true;
    }

    /** Stops and hides the animation; does nothing when it is already hidden. */
    public void hide() {
        if (!visible) {
            return;
        }
        LottieAnimationView view = (LottieAnimationView) animationView;
        view.cancelAnimation();
        view.setVisibility(View.INVISIBLE);
        visible = false;
    }
}
