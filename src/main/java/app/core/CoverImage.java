package app.core;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the large image of a dialog's content (layout dialog_content_large_image, an ImageView) to
 * a drawable. {@code kind} is the binder's kind (1, a cover image).
 */
public final class CoverImage implements Function1<View, Unit> {
    public final int drawableRes;
    public final int kind;

    public CoverImage(int drawableRes, int kind) {
        this.drawableRes = drawableRes;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View content) {
        ((ImageView) content).setImageResource(drawableRes);
        return Unit.INSTANCE;
    }
}
