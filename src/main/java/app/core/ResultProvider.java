package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Supplies its Lifecycle on demand (androidx's LifecycleOwner).
 */
public interface ResultProvider extends LifecycleOwner
{
  public abstract Lifecycle getLifecycle();
}
