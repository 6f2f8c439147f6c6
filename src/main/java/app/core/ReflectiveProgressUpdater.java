/*
 * Pushes a computed progress value into a view, directly for a ProgressView and otherwise through
 * a public setProgress(float) method found by reflection. A failed lookup is remembered, so later
 * calls for views that are not ProgressView return false at once.
 */
package app.core;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveProgressUpdater extends ProgressUpdater {
    public boolean reflectionFailed;

    @Override // app.core.ProgressUpdater
    public final boolean applyProgress(float f, long j, View view, LauncherWrapper launcherWrapper) {
        Method method;
        if (view instanceof ProgressView) {
            ((ProgressView) view).setProgress(computeProgress(f, j, view, launcherWrapper));
        } else if (this.reflectionFailed) {
            return false;
        } else {
            try {
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch (NoSuchMethodException e) {
                // The flag is never cleared and is shared across views, so after one failed lookup
                // every later view that is not a ProgressView is skipped.
                this.reflectionFailed = true;
                method = null;
            }
            if (method != null) {
                try {
                    method.invoke(view, computeProgress(f, j, view, launcherWrapper));
                } catch (IllegalAccessException | InvocationTargetException e2) {
                }
            }
        }
        return continueAnimation;
    }
}
