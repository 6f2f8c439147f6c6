package core;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.WidgetHost;

/**
 * What follows the home activity's lifecycle: the widget host listens for widget updates while
 * the activity is started, and {@link #activity} is the created activity that dialogs and
 * pickers open from.
 */
public final class LifecycleComponentsImpl {

    public final WidgetHost widgetHost;
    /** The activity the observer was added to, from its creation to its destruction. */
    public Activity activity;

    public final LifecycleEventObserver observer = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            switch (event) {
                case ON_CREATE:
                    if (owner instanceof Activity) {
                        activity = (Activity) owner;
                    }
                    break;
                case ON_START:
                    widgetHost.startListening();
                    break;
                case ON_STOP:
                    widgetHost.stopListening();
                    break;
                case ON_DESTROY:
                    if (activity == owner) {
                        activity = null;
                    }
                    owner.getLifecycle().removeObserver(this);
                    break;
                default:
                    break;
            }
        }
    };

    public LifecycleComponentsImpl(WidgetHost widgetHost) {
        this.widgetHost = widgetHost;
    }
}
