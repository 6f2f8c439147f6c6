/*
 * Suspended-call state that holds the resumed result and then re-enters the owner's invoke with
 * itself.
 */
package app.core;

import java.util.Collection;

public final class DeferredValue2 extends ContinuationBase {

    public int stateBits;
    public Collection items;
    public Object value;

    public final ItemSource owner;

    public DeferredValue2(ItemSource owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the highest bit and leaves the lower bits of stateBits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }

}
