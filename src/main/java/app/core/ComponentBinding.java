/*
 * Mutable record for one service component: the name and the pending queue are set once, while
 * bound, listener and retryCount start as false, null and zero for callers to update.
 */
package app.core;

import android.content.ComponentName;

import java.util.ArrayDeque;

// Binding state kept for one service component.
public final class ComponentBinding {
  public final ComponentName componentName;
  public final ArrayDeque<Object> pending = new ArrayDeque<>();
  public boolean bound = false;
  public BoundService listener;

  public int retryCount = 0;

  public ComponentBinding(ComponentName componentName) {
    this.componentName = componentName;
  }
}
