/*
 * Pairs a database accessor with a payload, treating two pairs as equal when their component1
 * values match, whatever component2 holds.
 */
package app.core;

public final class ResultPair {
   public final LazyDbAccessor component1;
   public final ResultPayload component2;

   public ResultPair(LazyDbAccessor component1, ResultPayload component2) {
      this.component1 = component1;
      this.component2 = component2;
   }

   // Equality and hash only consider component1
   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Requires the exact ResultPair class, so null or any other type gives false.
         if (!ResultPair.class.equals(otherClass)) {
            return false;
         }

         ResultPair that = (ResultPair)other;
         if (!Objects2.equal(this.component1, that.component1)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Matches equals by ignoring component2; component1 must be non-null, as it is dereferenced
      // directly.
      return this.component1.hashCode();
   }
}
