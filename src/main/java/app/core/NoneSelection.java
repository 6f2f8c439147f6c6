/*
 * A fixed selection labelled "NONE" with a constant mask. Every instance equals every other, and
 * the hash comes from the mask, so equal instances always hash alike.
 */
package app.core;

public final class NoneSelection extends CacheProvider {
   public final long mask;
   public final String label;

   public NoneSelection() {
      super(1);
      this.mask = 412316860416L;
      this.label = "NONE";
   }

   @Override
   public final long getMask() {
      return this.mask;
   }

   @Override
   public final CharSequence getLabel() {
      return this.label;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         // The class is final, so this type test accepts only NoneSelection objects, and every one
         // of them counts as equal.
         if (other instanceof NoneSelection) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      long value = this.mask;
      // This folds the 64-bit mask into an int by XORing its high and low halves; for example,
      // 0x100000002 gives 1 ^ 2 = 3.
      return (int)(value ^ value >>> 32);
   }
}
