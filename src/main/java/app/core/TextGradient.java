package app.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/** Paints a header's text: a found location in a gradient of its colour into amber, else plain. */
public final class TextGradient {
    public static final int ACCENT = 0xFFFFC107;

    public void applyGradient(TextView view, boolean found) {
        if (found) {
            float width = view.getPaint().measureText(view.getText().toString());
            view.getPaint().setShader(new LinearGradient(0f, 0f, Math.max(width, 1f), 0f,
                    view.getCurrentTextColor(), ACCENT, Shader.TileMode.CLAMP));
        } else {
            view.getPaint().setShader(null);
        }
        view.invalidate();
    }
}
