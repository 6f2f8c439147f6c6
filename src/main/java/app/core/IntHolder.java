/*
 * Wraps a single int that cannot change after construction.
 */
package app.core;

public final class IntHolder {
  public final int value;

  public IntHolder(final int value) {
    this.value = value;
  }
}
