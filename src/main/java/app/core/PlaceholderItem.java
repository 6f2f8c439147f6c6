/*
 * Keyed binding that adds only a shared static Logger2 instance to its base class.
 */
package app.core;

public final class PlaceholderItem extends AbstractKeyedBinding {
  public static final Logger2 EMPTY = new Logger2();

  public PlaceholderItem(BindingKey2 key) {
    super(key);
  }
}
