/*
 * Runs a select over an array of Response clauses through Executors2.select. Mode is passed to
 * both clause wrappers.
 */
package app.core;

public final class SuspendAll implements Response {

    public final ParallelSelector selectOp;

    public final Response[] clauses;

    public final int mode;

    @Override
    public final Object invoke(FlowScope flowScope, FlowContinuation continuation) {
        switch (this.mode) {
            case 0:
                Object select = Executors2.select(continuation, flowScope, new ArrayClauseA(this.clauses, 0), new ArrayClauseB(null, this.selectOp, 0), this.clauses);
                // Any result other than the suspend marker becomes UnitValue.INSTANCE. The suspend
                // marker itself is passed back so the caller suspends.
                return select != SuspendState.COROUTINE_SUSPENDED ? UnitValue.INSTANCE : select;
            default:
                Object select2 = Executors2.select(continuation, flowScope, new ArrayClauseA(this.clauses, 1), new ArrayClauseB(null, this.selectOp, 1), this.clauses);
                return select2 != SuspendState.COROUTINE_SUSPENDED ? UnitValue.INSTANCE : select2;
        }
    }

    public SuspendAll(Response[] responseArr, ParallelSelector parallelSelector, int i) {
        this.mode = i;
        this.clauses = responseArr;
        this.selectOp = parallelSelector;
    }
}
