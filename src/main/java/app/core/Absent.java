/*
 * The single absent Optional value: isPresent is false, get throws IllegalStateException, and it
 * is equal only to itself, with a fixed hash code.
 */
package app.core;

public final class Absent extends Optional {
   public static final Absent INSTANCE = new Absent();

   @Override
   public boolean isPresent() {
      return false;
   }

   @Override
   public Object get() {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
   }

   @Override
   public boolean equals(Object object) {
      return object == this;
   }

   @Override
   public int hashCode() {
      return 2040732332;
   }

   @Override
   public String toString() {
      return "Optional.absent()";
   }
}
