/*
 * A Map.Entry node that is also a member of a circular doubly linked list through next and prev,
 * and carries parent and height fields for a tree. The no-argument constructor makes a header
 * whose ring holds only itself. The four-argument constructor splices a new node between two
 * neighbours. equals and hashCode follow the Map.Entry contract, with null-safe comparison of key
 * and value.
 */
package app.core;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {

    public Object value;
    public LinkedEntry before;
    public LinkedEntry after;
    public final Object key;
    public LinkedEntry next;
    public LinkedEntry prev;
    public LinkedEntry parent;
    public int height;

   /**
    * A header with a null key, whose next and prev point to itself, stands for an empty ring.
    */
   public LinkedEntry() {
      this.key = null;
      this.next = this;
      this.prev = this;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   /**
    * The neighbours must be non-null and adjacent (leftNeighbor.next == rightNeightbor) for the
    * ring to stay consistent. A new node starts at height 1, and its value is null until setValue
    * is called.
    */
   public LinkedEntry(LinkedEntry parent, Object key, LinkedEntry leftNeighbor, LinkedEntry rightNeightbor) {
      this.parent = parent;
      this.key = key;
      this.height = 1;
      this.prev = leftNeighbor;
      this.next = rightNeightbor;
      rightNeightbor.prev = this;
      leftNeighbor.next = this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) other;
         Object key = this.key;
         if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
            Object value = this.value;
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // A null key or value hashes as 0, so an entry with both null hashes to 0.
      return (this.key != null?this.key.hashCode():0) ^ (this.value != null?this.value.hashCode():0);
   }

   @Override
   public final Object setValue(Object newValue) {
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      // A null key or value prints as "null". For example, key "a" with a null value gives
      // "a=null".
      return "" + this.key + "=" + this.value;
   }
}
