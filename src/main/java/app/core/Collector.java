package app.core;

import android.content.ComponentName;

/** The key of an icon picked for an app: the component whose icon the pick stands for. */
public interface Collector extends LazyDbAccessor {

    /** The component, or null when the key names none. */
    ComponentName getComponent();
}
