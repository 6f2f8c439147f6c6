/*
 * Applies a transformed progress value to a view: a ProgressView gets it directly, and other views
 * through a reflective `setProgress(float)` lookup.
 */
package app.core;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressPropertySetter extends ViewPropertyTransform {
    public boolean reflectionFailed;

    @Override
    public final void applyProperty(View target, float progress) {
        Method setProgressMethod;
        if (target instanceof ProgressView) {
            ((ProgressView) target).setProgress(transform(progress));
            return;
        }

        // After one failed lookup, this instance skips reflection for every later view, even views
        // of other classes.
        if (this.reflectionFailed) return;

        try {
            // The method is looked up again on each call rather than cached.
            setProgressMethod = target.getClass().getMethod("setProgress", Float.TYPE);
        } catch (NoSuchMethodException e) {
            this.reflectionFailed = true;
            setProgressMethod = null;
        }
        if (setProgressMethod != null) {
            try {
                setProgressMethod.invoke(target, transform(progress));
            } catch (IllegalAccessException | InvocationTargetException e) {
            }
        }
    }
}
