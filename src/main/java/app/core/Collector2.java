/*
 * Pairs a Parent with an item list that starts empty.
 */
package app.core;

import java.util.ArrayList;

public final class Collector2 {
  public final Parent parent;
  public final ArrayList items;

  public Collector2(final Parent parent) {
    this.parent = parent;
    this.items = new ArrayList();
  }

}
