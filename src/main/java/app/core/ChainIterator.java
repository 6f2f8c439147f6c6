/*
 * Walks the nodes of a Chain forward along next links, starting from the chain's first node. The
 * atStart flag stands for the position before the first node. removeNode lets the chain tell the
 * iterator when a node is taken out, so that iteration can continue past it.
 */
package app.core;

import java.util.Iterator;

public final class ChainIterator extends ChainBase implements Iterator {
   public final Chain owner;
   public ChainNode current;
   public boolean atStart;

   @Override
   public final boolean hasNext() {
      // Before the first call to next, it checks the chain's head; after that, it checks the
      // successor of the current node.
      return this.atStart ? this.owner.first != null : this.current != null && this.current.next != null;
   }

   @Override
   public final Object next() {
      if (this.atStart) {
         this.atStart = false;
         this.current = this.owner.first;
      } else {
         // A null current stays null, so calling next after the end returns null instead of
         // throwing.
         this.current = this.current != null ? this.current.next : null;
      }

      return this.current;
   }

   @Override
   public final void removeNode(final ChainNode chainNode) {
      if (chainNode == this.current) {
         // Steps back to the predecessor so the next call follows its next link. With no
         // predecessor, atStart makes next re-read owner.first.
         this.current = this.current.previous;
         this.atStart = this.current == null;
      }
   }

   public ChainIterator(final Chain chain) {
      this.owner = chain;
      this.atStart = true;
   }

}
