package app.core;

import android.graphics.Rect;
import android.os.Bundle;

/**
 * The lifecycle that widget and integration helpers register with, bound once in the dependency
 * module; the sheets and loaders that take it only hold it.
 */
public interface WidgetHost2 {

    /**
     * Binds the app item into the host, placed at targetBounds and set up by options; source is
     * what it starts from, null for nothing.
     */
    void bindWidget(ItemInfo item, Object source, Rect targetBounds, Bundle options);

    /** observer (a PackageTarget) is executed once this lifecycle has started. */
    void registerObserver(Object observer);
}
