/*
 * Holds the suspended state of ParamSetter.set as a continuation. label tracks where to resume,
 * the L$ fields hold values across suspensions, and invokeSuspend stores the resumed result and
 * calls set again with this object.
 */
package app.core;

public final class ShaderParamsBuilder extends ContinuationBase {
    public int label;
    public Object result;
    public ParamSource L$0;
    public ParamBatch L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public final ParamSetter this$0;

    public ShaderParamsBuilder(ParamSetter paramSetter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = paramSetter;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so set can reuse this
        // continuation rather than create a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.set(null, this);
    }
}
