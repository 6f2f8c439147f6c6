/*
 * A continuation that, when resumed, stores the value it received and re-enters
 * ResumableHost.resume with itself as the last argument.
 */
package app.core;

public final class ResumableCall extends ContinuationBase {
    public int suspendFlags;
    public int spilledInt0;
    public Object result;
    public int spilledInt1;
    public final ResumableHost host;

    public ResumableCall(ResumableHost host, ContinuationBase completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of
        // suspendFlags unchanged.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.host.resume(0, null, 0, null, this);
    }
}
