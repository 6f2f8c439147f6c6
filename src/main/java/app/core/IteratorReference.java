/*
 * A function reference that, when invoked with an ItemSequence, returns its iterator.
 */
package app.core;

public final class IteratorReference extends MethodReference implements Callback2 {
   public static final int STABILITY;
   /** Arity of the reference: Sequence.iterator() takes only its receiver. */
   public static final int arity = 1;

   static {
      STABILITY = 0;
      new IteratorReference(1, ItemSequence.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
   }

   @Override
   public final Object invoke(Object p1) {
      // The argument must be an ItemSequence; any other type throws ClassCastException.
      return ((ItemSequence)p1).iterator();
   }

   public IteratorReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
