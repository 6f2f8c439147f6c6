package app.core;

import androidx.lifecycle.Observer;

/** An observer of a live value (androidx's Observer), told of each new value. */
public interface DataObserver extends Observer<Object> {
}
