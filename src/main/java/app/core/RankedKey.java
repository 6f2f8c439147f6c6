package app.core;

/**
 * Sort key whose kinds order by rank first; each kind compares its own values after that.
 */
public abstract class RankedKey implements Comparable {
   public abstract int rank();

   /**
    * Rank of a kind from its initial byte: the top three bits, read unsigned (0xE0 gives 7).
    */
   public static int baseRank(byte initialByte) {
      return (initialByte & 0xFF) >> 5;
   }
}
