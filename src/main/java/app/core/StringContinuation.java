/*
 * Suspension state for AccountEmailManager.submitEmailVerification: invokeSuspend keeps the
 * resumed value, sets the sign bit of resumeState and re-enters that method with this object, null
 * and false.
 */
package app.core;

public final class StringContinuation extends ContinuationBase {
    public String savedKey;
    public Object savedValue;
    public final AccountEmailManager owner;
    public int resumeState;

    public StringContinuation(AccountEmailManager owner, ContinuationBase base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.savedValue = value;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.submitEmailVerification(this, null, false);
    }
}
